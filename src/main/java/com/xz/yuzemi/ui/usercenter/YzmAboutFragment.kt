/*
 * Shows the about page. onCreateView inflates the binding, and initView then fills in the app name
 * resource and the installed version name and wires the back arrow to the navigator.
 */
package com.xz.yuzemi.ui.usercenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.pp.vv.ui.utils.CMBaseFragment
import com.xz.yuzemi.R
import com.xz.yuzemi.databinding.FragmentAboutUsBinding

/**
 * The about page: the app's name and version.
 */
@Route(path = "/module_mine/index/about")
class YzmAboutFragment : CMBaseFragment() {
    /**
     * lateinit: initView reads it, so initView must only run after onCreateView has assigned it,
     * or the access throws.
     */
    private lateinit var binding: FragmentAboutUsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        val context = requireContext()
        binding.ivBack.setOnClickListener { navigator.back() }
        binding.tvAppName.text = getString(R.string.app_name)
        // The version is read from the package manager's entry for this app's own package, so it
        // matches what is installed, with the label prefix in front.
        binding.tvVersion.text = "版本 " + context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
