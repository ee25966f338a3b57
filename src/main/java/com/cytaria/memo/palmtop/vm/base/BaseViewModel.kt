package com.cytaria.memo.palmtop.vm.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
