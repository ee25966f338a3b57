package com.cytaria.memo.palmtop.ui.base

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.cytaria.memo.palmtop.vm.base.BaseViewModel

/** Sets the layout, gets the view model, then builds the views, observes and loads, in that order. */
abstract class ZSBaseVMActivity<VM : BaseViewModel> : ComponentActivity() {

    protected lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        mViewModel = initVM()
        initView(savedInstanceState)
        startObserve()
        initData()
    }

    abstract fun setLayoutId(): Int

    abstract fun initVM(): VM

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun startObserve()

    abstract fun initData()
}
