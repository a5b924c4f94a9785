/*
 * Writes debug messages, and errors with their stack traces, to Logcat under one tag.
 */
package com.mm.pp.vv.ui.utils

import android.util.Log

object LogUtils {
    private const val TAG = "yzm"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun e(th: Throwable) {
        Log.e(TAG, th.message, th)
    }
}
