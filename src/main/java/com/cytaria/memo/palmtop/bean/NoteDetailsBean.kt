package com.cytaria.memo.palmtop.bean

/** A note; id 0 means it is not stored yet. */
data class NoteDetailsBean(
    var id: Long = 0,
    var content: String = "",
    var categoryId: Long = 0,
    var time: Long = System.currentTimeMillis(),
    var isDone: Boolean = false,
    var isStar: Boolean = false,
    var isLock: Boolean = false,
    var isRecycle: Boolean = false
)
