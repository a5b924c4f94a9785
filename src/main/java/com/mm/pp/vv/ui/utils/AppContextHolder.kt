package com.mm.pp.vv.ui.utils

import android.app.Application

/**
 * The running Application, set once by the Application class at start.
 */
object AppContextHolder {
    lateinit var app: Application
}
