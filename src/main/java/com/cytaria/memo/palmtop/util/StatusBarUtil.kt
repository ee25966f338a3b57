package com.cytaria.memo.palmtop.util

import android.app.Activity
import android.view.View

object StatusBarUtil {
    /** Pads [view] by the status bar's height, and makes it that much taller if its height is fixed. */
    fun setPaddingSmart(activity: Activity, view: View) {
        val res = activity.resources
        val height = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"))
        view.layoutParams?.let { if (it.height > 0) it.height += height }
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
