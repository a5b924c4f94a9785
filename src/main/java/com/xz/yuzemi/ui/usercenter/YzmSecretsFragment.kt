package com.xz.yuzemi.ui.usercenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.pp.vv.ui.utils.CMBaseFragment
import com.xz.yuzemi.databinding.FragmentSecretsBinding

/**
 * The user agreement and privacy pages: shows the "url" argument.
 */
@Route(path = "/module_mine/index/secrets")
open class YzmSecretsFragment : CMBaseFragment() {
    private lateinit var binding: FragmentSecretsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSecretsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { navigator.back() }
        binding.webView.loadUrl(requireArguments().getString("url").orEmpty())
    }
}

/** The same page under the path the splash and login pages use. */
@Route(path = "/module_mine/index/secrets_hw")
class YzmSecretsHwFragment : YzmSecretsFragment()
