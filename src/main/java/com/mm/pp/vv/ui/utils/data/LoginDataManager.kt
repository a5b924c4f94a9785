package com.mm.pp.vv.ui.utils.data

import com.mm.pp.vv.ui.utils.CacheUtils

/**
 * Keeps the time of the last successful login.
 */
object LoginDataManager {
    private const val KEY_LAST_LOGIN = "lastLoginTime"

    fun onLoginSuccess() {
        CacheUtils.cache.putString(KEY_LAST_LOGIN, System.currentTimeMillis().toString())
    }
}
