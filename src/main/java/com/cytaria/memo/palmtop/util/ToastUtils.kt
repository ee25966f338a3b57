package com.cytaria.memo.palmtop.util

import android.content.Context
import android.widget.Toast
import org.koin.core.context.GlobalContext

object ToastUtils {
    fun showLong(text: CharSequence) {
        Toast.makeText(GlobalContext.get().get<Context>(), text, Toast.LENGTH_LONG).show()
    }
}
