package com.mm.pp.vv.ui.utils

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the app's pages. Once the view exists, the route arguments are injected, then the init
 * hooks run in this order: initView, initData, initViews2, onInitialize, setupTabs.
 */
open class CMBaseFragment : Fragment() {

    /** A pending intercept swallows the next back press. */
    class BackPressHandler {
        var isIntercepting = false
    }

    companion object {
        @JvmField
        val backPressHandler = BackPressHandler()

        private const val BACK_PRESS_INTERVAL = 2000L
    }

    private var lastBackPressAt = 0L

    /** Opens pages from this page's host activity, and leaves it. */
    val navigator: Navigator
        get() = Navigator(requireActivity())

    fun getFragmentFactory(): Navigator = navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        initData()
        initViews2()
        onInitialize()
        setupTabs()
    }

    open fun initView() {}

    open fun initData() {}

    open fun initViews2() {}

    open fun onInitialize() {}

    open fun setupTabs() {}

    open fun clearViews() {}

    open fun clearViewCache() {}

    open fun clearCachedViews() {}

    open fun clearFindViewByIdCache() {}

    /** Whether the previous back press on this page came less than two seconds ago. */
    fun wasBackPressedRecently(): Boolean =
        lastBackPressAt != 0L && SystemClock.uptimeMillis() - lastBackPressAt < BACK_PRESS_INTERVAL

    /** True when the page consumed the back press; this base records the press and does not. */
    open fun onBackPressed(): Boolean {
        lastBackPressAt = SystemClock.uptimeMillis()
        return false
    }

    fun toast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
