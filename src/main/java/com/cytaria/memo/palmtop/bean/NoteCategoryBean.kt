package com.cytaria.memo.palmtop.bean

/** A note category; the list shows categories by [sort]. */
data class NoteCategoryBean(var id: Long = 0, var name: String = "", var sort: Int = 0)
