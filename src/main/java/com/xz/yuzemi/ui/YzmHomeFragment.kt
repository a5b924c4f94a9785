/*
 * Drives the home screen: it inflates the view binding, starts an auto-scrolling banner, shows the
 * source and target language pair read from LanguageConfig, and sends taps to the language picker,
 * help page, swap and floating-ball toggle. Turning the toggle on starts a chain. On Android 6+
 * without overlay permission, a tips dialog leads to system settings. Then a screen-capture
 * consent request runs, and only a RESULT_OK result with data in onActivityResult starts
 * YzmFloatBallService with that data. Event-bus messages reset the toggle or reload the language
 * pair. The handler and bannerRunnable are shared by banner setup, the scroll task and
 * onDestroyView.
 */
package com.xz.yuzemi.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.pp.vv.ui.utils.CMBaseFragment
import com.mm.pp.vv.ui.utils.MessageUtils
import com.xz.yuzemi.R
import com.xz.yuzemi.adapter.YzmHomeBannerAdapter
import com.xz.yuzemi.common.LanguageConfig
import com.xz.yuzemi.databinding.YzmHomeFragmentBinding
import com.xz.yuzemi.network.session.UserSession
import com.xz.yuzemi.network.yzm.data.YzmLanguageCategoryModel
import com.xz.yuzemi.service.YzmFloatBallService

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 模块：首页页面说明：含语言设置、轮播、功能按钮
 */
@Route(path = "/module_flavors/home")
class YzmHomeFragment : CMBaseFragment() {
    /**
     * Assigned in onCreateView; onInitialize, every click handler and BannerScrollTask read it, so
     * any access before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: YzmHomeFragmentBinding

    // 原始语言
    private lateinit var originLanguageModel: YzmLanguageCategoryModel

    // 目标语言
    private lateinit var targetLanguageModel: YzmLanguageCategoryModel

     /**
      * Readable from outside but set only inside this class; it holds the tips dialog shown while
      * the capture consent is pending, so onActivityResult or the catch block in
      * startScreenCapture can dismiss it.
      */
     var projectionDialog: PermissionTipsDialog? = null
        private set

    /**
     * The two request codes must differ, because onActivityResult tells the overlay-settings
     * result from the capture-consent result only by this value.
     */
    private val overlayRequestCode = 1001//发起悬浮权限请求的reqest
    private val projectionRequestCode = 1002//发起投影权限请求的reqest

    //跳转悬浮窗权限后 ，用于 处理onActivityResult中执行权限请求，跳转后弹到系统设置界面没请求
    private var awaitingOverlayPermission = false

    /**
     * Lazy creates a single instance, so the object posted in setupBanner and in run is the same
     * one that removeCallbacks in onDestroyView matches and cancels.
     */
    private val bannerRunnable by lazy { BannerScrollTask(this) }
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Forms a self-repeating loop: each run moves the pager one page forward with animation and
     * posts itself again, so scrolling continues every 3000 ms until onDestroyView removes it.
     */
    private class BannerScrollTask(private val fragment: YzmHomeFragment) : Runnable {

        override fun run() {
            val binding = fragment.binding
            val currentItem = binding.bannerPager.currentItem
            binding.bannerPager.setCurrentItem(currentItem + 1, true)
            // Reposting here, not in setupBanner, is what keeps the loop going; removing this line
            // would scroll only once.
            fragment.handler.postDelayed(this, 3000) // 使用 fragment 中的 handler
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = YzmHomeFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onInitialize() {
        super.onInitialize()
        loadLanguages()
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 停止轮播
        handler.removeCallbacks(bannerRunnable)
    }

    /**
     * 绑定点击事件监听器，包括对问题按钮的点击处理。
     * 当问题按钮被点击时，将触发 onQuestionClick 方法进行处理。
     */
    private fun bindClickListeners() {
        binding.questionButton.setOnClickListener {
            onQuestionClick(it)
        }
        binding.originLanguageView.setOnClickListener {
            openOriginLanguagePicker(it)
        }
        binding.targetLanguageView.setOnClickListener {
            openTargetLanguagePicker(it)
        }
        binding.swapButton.setOnClickListener {
            swapLanguages(it)
        }
        binding.floatBallToggle.setOnClickListener {
            onFloatBallToggle(it)
        }//设置悬浮窗监听
        // Observing with the fragment as lifecycle owner ties delivery to its lifecycle; another
        // component posting "floatBallStop" unselects the toggle and restores the hint text.
        LiveEventBus.get<Any>("floatBallStop").observe(this) {
            resetFloatBallUi()
        }
        // Reloads both models from LanguageConfig instead of taking data from the event, so the
        // event payload is ignored and LanguageConfig is the source of truth.
        LiveEventBus.get<Any>("homeLanguageChange").observe(this) {
            originLanguageModel = LanguageConfig.getOriginLanguage()
            targetLanguageModel = LanguageConfig.getTargetLanguage()
            refreshLanguageLabels()
        }
    }

    /*按钮复位*/
    private fun resetFloatBallUi() {
        binding.floatBallToggle.isSelected = false
        binding.hintText.text = "点击按钮开启翻译悬浮球"
    }

    /*设置轮播图*/
    private fun setupBanner() {
        val adsList = listOf(R.drawable.yzm_home_banner_ic1, R.drawable.yzm_home_banner_ic2)
        // The first scroll is posted with a 3000 ms delay on the main looper, so the jump to the
        // middle index below takes effect before run first reads currentItem.
        binding.bannerPager.adapter = YzmHomeBannerAdapter(adsList)

        // 自动滚动
        handler.postDelayed(bannerRunnable, 3000)

        // 设置中间位置开始无限轮播
        binding.bannerPager.setCurrentItem(Int.MAX_VALUE / 2, false)
    }

    /*初始化内容*/
    private fun loadLanguages() {
        // 加载轮播图 和 读取语言包
        if(!UserSession.instance.isLoggedIn()){
            // Navigation does not stop this method; banner setup and language loading still run
            // for a logged-out user.
            navigator.navigate("/module_flavors/login")
        }
        setupBanner()
        originLanguageModel = LanguageConfig.getOriginLanguage()
        targetLanguageModel = LanguageConfig.getTargetLanguage()
        refreshLanguageLabels()

    }

    /**
     * Both models must already be assigned, which loadLanguages ensures before any click or event
     * can reach this method.
     */
    private fun refreshLanguageLabels() {
        binding.originLanguageView.text = originLanguageModel.language
        binding.targetLanguageView.text = targetLanguageModel.language
    }

    /**
     * 打开语言选择界面，选择目标语言
     *
     */
    private fun openTargetLanguagePicker(v: View) {
        // Passes the current target model with isOrigin false so the picker knows which side is
        // being changed; the origin picker below differs only in the model and the flag.
        navigator.navigate(
            "/module_flavors/language_selected",
            mapOf(
                "fromPage" to 0,
                "selectedLanguage" to targetLanguageModel,
                "isOrigin" to false
            )
        )
    }

    /**
     * 打开语言选择界面，选择原始语言
     *
     */
    private fun openOriginLanguagePicker(v: View) {
        navigator.navigate(
            "/module_flavors/language_selected",
            mapOf(
                "fromPage" to 0,
                "selectedLanguage" to originLanguageModel,
                "isOrigin" to true
            )
        )
    }

    /**
     * onFloatBallToggle 是用于处理浮动球切换按钮点击事件的方法。
     * 当切换按钮被点击时，根据当前状态改变浮动球的显示状态，点击一次浮动球请求一次权限，并且给与浮动球服务对象，点击关闭则终止浮动球服务对象，按钮颜色为单击状态
     *
     * @param v 被点击的视图对象
     */
    private fun onFloatBallToggle(v: View) {
        // The selection is flipped first, so the branch below acts on the new state: selected
        // means the user is turning the ball on.
        v.isSelected = !v.isSelected
        if (v.isSelected) {
                binding.hintText.text = "点击按钮关闭翻译悬浮球"
                requestOverlayPermission()
        } else {
            binding.hintText.text = "点击按钮开启翻译悬浮球"
            //终止浮动球
            val intent = Intent(requireContext(), YzmFloatBallService::class.java)
            // Only the service is stopped here; the hint text was already reset in this branch, so
            // resetFloatBallUi is not needed.
            requireContext().stopService(intent)
        }
    }

    /**
     * 请求悬浮窗口权限并启动屏幕捕获。
     *
     * 根据安卓版本，此方法执行以下操作：
     * - 对于安卓 6.0 (M) 或更高版本，检查是否允许绘制 overlays。如果不允许，提示用户授权悬浮窗口权限。
     * - 如果允许绘制 overlays，或者设备运行安卓 6.0 之前的版本，则启动屏幕捕获。
     */
    private fun requestOverlayPermission() {
        // Below Android 6 there is no runtime overlay check, so capture starts at once; on newer
        // versions a missing permission goes through the tips dialog first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            !Settings.canDrawOverlays(requireContext())
        )  {
            //显示dialog 参数1activity，2举动
            YzmHomePermissmonsTipsDialog.Companion.show(requireActivity()) { state ->
                if(state!=0){
                    // Any nonzero dialog state sets the flag and opens the system overlay settings
                    // for this package; a state of 0 cancels and unselects the toggle.
                    awaitingOverlayPermission = true
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireActivity().packageName}")
                    )
                    startActivityForResult(intent, overlayRequestCode)
                }else{
                    resetFloatBallUi()
                }
            }
        } else {
            //如果已有权限 ，获取屏幕权限，有屏幕权限后起服务，获取结果后进入，onACtivityResult
            startScreenCapture()
        }
    }



    /**
     * 启动屏幕捕获的方法。
     *
     * 此方法尝试通过媒体投影管理器（MediaProjectionManager）启动屏幕捕获功能。
     * 在捕获屏幕之前，会创建并显示一个提示对话框。
     * 投影启动的意图通过startActivityForResult触发，请求码为projectionRequestCode。
     */
    private fun startScreenCapture() {
        try {
            // The dialog is shown before the system consent screen; if creating it, reading the
            // service or launching throws, the catch dismisses it, resets the toggle and shows the
            // exception message.
            projectionDialog = PermissionTipsDialog(requireActivity(), 0).apply {
                show()
            }

            val mpm = requireActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE)
                    as MediaProjectionManager
            startActivityForResult(
                mpm.createScreenCaptureIntent(),
                projectionRequestCode
            )
        } catch (e: Exception) {
            projectionDialog?.dismiss()
            resetFloatBallUi()
            MessageUtils.show("启动屏幕捕获失败: ${e.message}")
        }
    }

    /**
     * 重写onActivityResult方法来处理屏幕捕获和悬浮窗口权限请求的结果
     * @param requestCode 表示请求的类型，可以是屏幕捕获请求或悬浮窗口权限请求
     * @param resultCode 表示请求的结果，指示用户是否授权成功
     * @param data 包含屏幕捕获请求返回的数据
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // 处理屏幕捕获权限请求的结果
            projectionRequestCode -> {
                // Exceptions from dismiss are swallowed so the result below is still handled.
                runCatching {
                    projectionDialog?.dismiss()
                }

                // A null data intent counts as a refusal even when resultCode is RESULT_OK,
                // because the service needs the capture result passed in the extra.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // 如果用户授权成功，启动悬浮球服务并传递屏幕捕获数据
                    Intent(requireContext(), YzmFloatBallService::class.java).apply {
                        putExtra("mediaProjectionData", data)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From Android 8 a background start must use startForegroundService,
                            // and the platform then expects the service to call startForeground
                            // soon after.
                            requireContext().startForegroundService(this)
                        } else {
                            requireContext().startService(this)
                        }
                    }
                    Toast.makeText(
                        requireContext(),
                        "悬浮球已启动，可长按展开菜单",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // 如果用户拒绝授权，重置悬浮球按钮状态并显示提示信息
                    resetFloatBallUi()
                    Toast.makeText(
                        requireContext(),
                        "拒绝截屏权限将无法使用翻译功能",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // 处理悬浮窗口权限请求的结果
            overlayRequestCode -> {
                // 安卓版本低于23时无需处理
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

                // Permission is read directly from Settings rather than from resultCode, so the
                // outcome depends only on what the user set on the settings screen.
                if (Settings.canDrawOverlays(requireContext())) {
                    // 如果悬浮窗口权限被授予，启动屏幕捕获
                    if (awaitingOverlayPermission) {
                        // Capture starts only if this fragment opened settings itself; the flag is
                        // then cleared, so a later overlay result without a new request does
                        // nothing.
                        startScreenCapture()
                        awaitingOverlayPermission = false
                    }
                } else {
                    // 如果权限被拒绝，重置悬浮球按钮状态并显示提示信息
                    resetFloatBallUi()
                    Toast.makeText(requireContext(), "需要悬浮窗权限才能使用悬浮球功能", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 处理问题按钮的点击事件
     * 当用户点击问题按钮时，此方法会被调用,跳转到帮助中心
     *
     * @param v 被点击的视图对象
     */
    private fun onQuestionClick(v: View) {
        navigator.navigate(
            "/module_flavors/home_question"
        )
    }

    /**
     * swapLanguages 方法用于交换源语言和目标语言，并更新界面显示。
     *
     * @param v 被点击的视图对象，用于触发语言交换操作，可能是按钮或者其他视图组件。
     */
    private fun swapLanguages(v: View) {
        // For example, with origin English and target Chinese, the two models swap, both new
        // values are written to LanguageConfig, and the labels show Chinese then English.
        val tmp = originLanguageModel
        originLanguageModel = targetLanguageModel
        targetLanguageModel = tmp
        LanguageConfig.setOriginLanguage(originLanguageModel)
        LanguageConfig.setTargetLanguage(targetLanguageModel)
        refreshLanguageLabels()
    }

}
