/*
 * Shows one of three help answers, picked by the routed index, and offers a shortcut to exempt the
 * app from battery optimization. The matching ISyringe class fills index from the "index"
 * argument. initView then sets the title and makes one question view visible. It also wires the
 * back button and the battery-optimization request.
 */
package com.xz.yuzemi.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.pp.vv.ui.utils.CMBaseFragment
import com.xz.yuzemi.databinding.YzmHomeQuestionDetailFragmentBinding

@Route(path = "/module_flavors/home_question_detail")
class YzmHomeQuestionDetailFragment : CMBaseFragment() {

    private lateinit var binding: YzmHomeQuestionDetailFragmentBinding

    /**
     * Filled from the "index" argument by the ISyringe class for this fragment. The values 0, 1
     * and 2 select a question, and a missing argument yields 0 because Bundle.getInt defaults to
     * 0.
     */
    @JvmField
    @Autowired(name = "index")
    var index = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false, so the returned root is attached by the fragment
        // machinery rather than added to container here.
        binding = YzmHomeQuestionDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()

        // Each branch makes exactly one of the three question views visible. Any other index
        // matches no branch, so the title and visibilities stay as the layout defines them.
        when (index) {
            0 -> {
                binding.tvTitle.text = "开启屏幕翻译"
                binding.vQuestion1.visibility = View.VISIBLE
                binding.vQuestion2.visibility = View.GONE
                binding.vQuestion3.visibility = View.GONE
            }
            1 -> {
                binding.tvTitle.text = "翻译悬浮球闪退消失"
                binding.vQuestion1.visibility = View.GONE
                binding.vQuestion2.visibility = View.VISIBLE
                binding.vQuestion3.visibility = View.GONE
            }
            2 -> {
                binding.tvTitle.text = "翻译时提示\"未识别到文字\""
                binding.vQuestion3.visibility = View.VISIBLE
                binding.vQuestion1.visibility = View.GONE
                binding.vQuestion2.visibility = View.GONE
            }
        }

        binding.ivBack.setOnClickListener {
            navigator.back()
        }

        // 申请忽略电池优化
        binding.tvSetting.setOnClickListener {
            // isIgnoringBatteryOptimizations and the request action need API 23, so on older
            // devices a tap on tvSetting does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val pm = requireContext().getSystemService(Context.POWER_SERVICE) as android.os.PowerManager
                val packageName = requireContext().packageName
                // If the app is already exempt, only a toast is shown and no settings page opens.
                if (pm.isIgnoringBatteryOptimizations(packageName)) {
                    Toast.makeText(requireContext(), "已授权", Toast.LENGTH_SHORT).show()
                } else {
                    try {
                        // Asks the system to exempt this app, and the package: URI tells the
                        // dialog which app is meant.
                        val intent = Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    } catch (e: Exception) {
                        // 无法直接跳转时打开省电设置页
                        val intent = Intent(android.provider.Settings.ACTION_BATTERY_SAVER_SETTINGS)
                        startActivity(intent)
                        // The general saver page cannot target a single app, so the user is told
                        // to find the setting manually.
                        Toast.makeText(activity, "请手动设置忽略电池优化", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
