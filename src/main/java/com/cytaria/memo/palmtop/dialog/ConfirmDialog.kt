package com.cytaria.memo.palmtop.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

class ConfirmDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    fun setOkButton(onOk: () -> Unit) {
        setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
    }
}

/** Shows a dialog built by [init], with a cancel button that only closes it. */
fun show(activity: Activity, init: ConfirmDialogBuilder.() -> Unit): AlertDialog =
    ConfirmDialogBuilder(activity).apply(init).setNegativeButton(android.R.string.cancel, null).show()
