package com.mm.pp.vv.ui.utils

import android.content.Context

/**
 * Whether the user agreement was accepted, kept across launches in the app's preferences.
 */
object AgreementState {
    private const val KEY = "user_agreement_agreed"

    private val prefs get() = AppContextHolder.app.getSharedPreferences("agreement_state", Context.MODE_PRIVATE)

    var isAgreed: Boolean
        get() = prefs.getBoolean(KEY, false)
        set(value) = prefs.edit().putBoolean(KEY, value).apply()
}
