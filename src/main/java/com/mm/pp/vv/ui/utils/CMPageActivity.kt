package com.mm.pp.vv.ui.utils

import android.os.Bundle

/**
 * Host of one routed page: the path and the page's arguments come in the intent.
 */
class CMPageActivity : CMBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            showPage(intent.getStringExtra(Navigator.EXTRA_PATH) ?: return, intent.extras)
        }
    }
}
