package com.mm.pp.vv.ui.utils

/**
 * Process-wide flags about the app's own state.
 */
object AppState {
    var isActive = false
}
