package com.mm.pp.vv.ui.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/**
 * Base of the app's activities: knows the activity in front, hosts a routed page and hands the
 * back press to it first.
 */
open class CMBaseActivity : AppCompatActivity() {

    companion object {
        private var current: WeakReference<Activity>? = null

        fun getAppContext(): Context = AppContextHolder.app

        fun getCurrentActivity(): Activity? = current?.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        current = WeakReference(this)
    }

    override fun onResume() {
        super.onResume()
        current = WeakReference(this)
    }

    /** Shows the page registered under [path] as this activity's content. */
    fun showPage(path: String, args: Bundle?) {
        val fragment = Navigator(this).createFragment(path, args) ?: return
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val page = supportFragmentManager.findFragmentById(android.R.id.content)
        if (page is CMBaseFragment && page.onBackPressed()) {
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }
}
