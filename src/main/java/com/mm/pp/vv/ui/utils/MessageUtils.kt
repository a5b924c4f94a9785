package com.mm.pp.vv.ui.utils

import android.widget.Toast

/**
 * Short toasts from anywhere in the app.
 */
object MessageUtils {
    @JvmStatic
    fun show(msg: String) {
        Toast.makeText(AppContextHolder.app, msg, Toast.LENGTH_SHORT).show()
    }
}
