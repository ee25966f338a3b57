/*
 * Shows the notes held in the recycle bin and lets the user restore them or delete them for good.
 * initView builds the adapter and routes row clicks, initData asks NoteViewModel for the recycled
 * list, and startObserve pushes the view model's results into the adapter. Restoring or deleting
 * goes through the view model, and the row leaves the list only when noteUpdate emits that note.
 * Both observers use the lateinit noteAdapter, so initView must have run before either LiveData
 * emits.
 */
package com.cytaria.memo.palmtop.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cytaria.memo.palmtop.R
import com.cytaria.memo.palmtop.adapter.NoteRecycleAdapter
import com.cytaria.memo.palmtop.bean.NoteDetailsBean
import com.cytaria.memo.palmtop.dialog.show
import com.cytaria.memo.palmtop.ui.base.ZSBaseVMActivity
import com.cytaria.memo.palmtop.util.StatusBarUtil
import com.cytaria.memo.palmtop.util.ToastUtils
import com.cytaria.memo.palmtop.vm.NoteViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NoteRecycleActivityZS : ZSBaseVMActivity<NoteViewModel>() {

    private lateinit var noteAdapter: NoteRecycleAdapter

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_title))
        noteAdapter = NoteRecycleAdapter()
        noteAdapter.setRecycleMode(true)
        // Only views whose ids are registered here reach the child-click listener below; a tap on
        // any other child view does nothing.
        noteAdapter.addChildClickViewIds(R.id.tv_content, R.id.tv_revert, R.id.tv_delete, R.id.ll_root)
        noteAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.tv_content -> {
                        ToastUtils.showLong("回收站中无法显示具体内容，需长按从回收站还原")
                        // Setting expandedPosition to NO_POSITION collapses whichever row is open.
                        noteAdapter.expandedPosition = RecyclerView.NO_POSITION
                    }
                    R.id.tv_revert -> {
                        noteAdapter.expandedPosition = RecyclerView.NO_POSITION
                        // The note is taken from the row's adapter position at the moment of the
                        // click.
                        mViewModel.revertNote(noteAdapter.getItem(position))
                    }
                    R.id.tv_delete -> {
                        // This only opens the confirmation dialog, so the row collapses right away
                        // even if the user then cancels.
                        deleteClick(noteAdapter.getItem(position))
                        noteAdapter.expandedPosition = RecyclerView.NO_POSITION
                    }
                    R.id.ll_root -> {
                        noteAdapter.expandedPosition = RecyclerView.NO_POSITION
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.rv_note).adapter = noteAdapter
        noteAdapter.setEmptyView(R.layout.view_empty_default)
    }

    // Asks for confirmation before the note is deleted for good
    private fun deleteClick(noteDetails: NoteDetailsBean) {
        show(this) {
            setMessage("便签将会永久删除")
            setOkButton {
                // The delete runs only from the OK button; dismissing the dialog leaves the note
                // in the bin.
                mViewModel.deleteNote(noteDetails)
            }
        }
    }

    override fun initData() {
        mViewModel.queryRecycleNoteList()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }

    override fun setLayoutId() = R.layout.activity_note_recycle

    /**
     * The view model is resolved through Koin.
     */
    override fun initVM(): NoteViewModel = getViewModel()

    override fun startObserve() {
        mViewModel.notesByCategory.observe(this, Observer {
            // Replaces the whole list; an empty result shows the empty view set in initView.
            noteAdapter.setList(it)
        })
        mViewModel.noteUpdate.observe(this, Observer { noteDetails ->
            noteAdapter.remove(noteDetails)
        })
    }

}
