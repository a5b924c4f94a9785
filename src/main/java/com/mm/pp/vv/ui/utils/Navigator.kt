package com.mm.pp.vv.ui.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens routed pages from [context] and leaves the page that [context] hosts. A page is a
 * Fragment with an ARouter @Route; navigating to it starts a [CMPageActivity] that shows it
 * (see [PagePretreatment]).
 */
class Navigator(private val context: Context) {

    @JvmOverloads
    fun navigate(path: String, args: Map<String, Any?>? = null) {
        navigate(path, args?.toBundle())
    }

    fun navigate(path: String, args: Bundle?) {
        ARouter.getInstance().build(path).with(args).navigation(context)
    }

    /** Leaves the current page by closing the activity that hosts it. */
    fun back() {
        (context as? Activity)?.finish()
    }

    /** The query of a "path?key=value&..." entry as a map. */
    fun parseParams(entry: String): Map<String, Any?> =
        entry.substringAfter('?', "").split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to it.substringAfter('=') }

    fun createFragment(path: String, params: Map<String, Any?>?): Fragment? =
        createFragment(path, params?.toBundle())

    /** A new instance of the page registered under [path], or null when no page has that path. */
    fun createFragment(path: String, args: Bundle?): Fragment? {
        val postcard = ARouter.getInstance().build(path)
        try {
            LogisticsCenter.completion(postcard)
        } catch (e: NoRouteFoundException) {
            LogUtils.e(e)
            return null
        }
        val fragment = postcard.destination.getConstructor().newInstance() as Fragment
        fragment.arguments = args ?: Bundle()
        return fragment
    }

    private fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())

    companion object {
        const val EXTRA_PATH = "cm_page_path"
    }
}
