/*
 * Shows the user-center screen and handles its taps. It shows the login state held in UserSession,
 * either a masked phone or a login prompt, and shows or hides the logout and account-deletion
 * entries to match. Each entry leads to a route through navigator. The view binding inflated in
 * onCreateView is shared by every method, and initView first paints the user info and then wires
 * the listeners. A login-success event on LiveEventBus repaints the view and reports the
 * personal-data group to CollectionReporter, while the information-collection entry builds its
 * profile, device and app groups each time it is clicked.
 */
package com.xz.yuzemi.ui.usercenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.android.model.CMInformationCollectionDetailModel
import com.android.model.CMInformationCollectionModel
import com.android.utils.CollectionReporter
import com.mm.pp.vv.ui.utils.AppContextHolder
import com.mm.pp.vv.ui.utils.CMBaseFragment
import com.mm.pp.vv.ui.utils.DeviceInfo
import com.xz.yuzemi.databinding.YzmUsercenterFragmentBinding
import com.xz.yuzemi.network.session.UserSession
import com.xz.yuzemi.ui.YzmContactUsDialog
import com.xz.yuzemi.ui.YzmLogoffDialog
import app.agreement.AgreementUrls
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * ARouter registers the fragment under this path, so other modules reach it by the string and not
 * by the class.
 */
@Route(path = "/module_flavors/user_center")
class YzmUserCenterFragment : CMBaseFragment() {
    /**
     * Assigned in onCreateView; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: YzmUsercenterFragmentBinding

    /**
     * 获取app名称
     */
    val appName by lazy {
        // Kept as the result whenever the label lookup below throws, so the collection list always
        // gets a name.
        var name = "未知应用"
        try {
            val pm: PackageManager = AppContextHolder.app.packageManager
            val applicationInfo = pm.getApplicationInfo(AppContextHolder.app.packageName, 0)

            name = applicationInfo.loadLabel(pm).toString().trim()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        name
    }

    /**
     * Computed once per fragment instance on first read; unlike appName it has no try, so a lookup
     * failure propagates to the caller.
     */
    val VERSION by lazy {
        AppContextHolder.app.packageManager.getPackageInfo(
            AppContextHolder.app.packageName,
            0
        ).versionName
    }

    /** 点击用户头像时处理：未登录则跳转到登录页。 */
    private fun openLoginIfNeeded(view: View?) {
        // A tap while logged in does nothing.
        if (UserSession.instance.isLoggedIn.not()) {
            navigator.navigate("/module_flavors/login")
        }
    }

    /** 展示联系我们对话框。 */
    private fun showContactDialog(view: View?) {
        YzmContactUsDialog.show(requireActivity())
    }

    /** 退出登录：清除会话、刷新 UI 并跳转登录页。 */
    private fun logout(view: View?) {
        // Clearing the session before updateUserInfoView makes the view show the logged-out state,
        // with the logout and deletion entries hidden, before the login page opens.
        UserSession.instance.clear()
        updateUserInfoView()
        navigator.navigate("/module_flavors/login")
    }

    /** 刷新用户信息展示区域。 */
    private fun refreshUserInfo() {
        updateUserInfoView()
    }

    /** 打开用户协议。 */
    private fun openUserAgreement(view: View?) {
        navigator.navigate(
            "/module_mine/index/secrets",
            mapOf("url" to AgreementUrls.INSTANCE.userAgreementUrl)
        )
    }

    /** 打开意见反馈页，未登录时跳转登录。 */
    private fun openFeedback(view: View?) {
        if (UserSession.instance.isLoggedIn.not()) {
            navigator.navigate("/module_flavors/login")
            // Without this return a logged-out user would open the login page and the feedback
            // page in one tap.
            return
        }
        navigator.navigate("/module_flavors/feedback_record")
    }

    /** 打开隐私政策页面。 */
    private fun openPrivacyPolicy(view: View?) {
        navigator.navigate(
            "/module_mine/index/secrets",
            mapOf("url" to AgreementUrls.INSTANCE.privacyAgreementUrl)
        )
    }

    /** 打开关于我们页面。 */
    private fun openAbout(view: View?) {
        navigator.navigate(
            "/module_mine/index/about"
        )
    }

    /** 信息收集：进入个人信息收集清单页。 */
    private fun onInformationCollectionClick(view: View?) {
        openInformationCollection()
    }

    /**
     * Only a title and an empty-data text are passed, no list, so the detail page has nothing but
     * these to show.
     */
    private fun openThirdPartyShareList(view: View?) {
        navigator.navigate(
            "/module_flavors/information_detail",
            mapOf(
                "titleStr" to "第三方信息共享清单",
                "noDataStr" to "未与第三方共享个人信息~",
            ),
        )
    }



    /** 使用 ViewBinding 绑定所有点击事件。 */
    private fun bindClickListeners() {
        binding.vHead.setOnClickListener { view -> openLoginIfNeeded(view) }
        binding.vContact.setOnClickListener { view -> showContactDialog(view) }
        binding.vAgreement.setOnClickListener { view -> openUserAgreement(view) }
        binding.vPrivacy.setOnClickListener { view -> openPrivacyPolicy(view) }
        binding.vAbout.setOnClickListener { view -> openAbout(view) }
        binding.vLoginoff.setOnClickListener { view -> showLogoffDialog(view) }
        binding.vFeedback.setOnClickListener { view -> openFeedback(view) }
        binding.vInfo.setOnClickListener { view -> onInformationCollectionClick(view) }
        binding.vOtherInfo.setOnClickListener { view -> openThirdPartyShareList(view) }
        binding.ivLogout.setOnClickListener { view -> logout(view) }
        // The observer is tied to this fragment's lifecycle, so events stop reaching it once the
        // fragment is destroyed.
        LiveEventBus.get<Any>("loginSuccess").observe(this) { obj ->
            onLoginSuccess(obj)
        }
    }
    /**
     * Masks an 11-digit phone number by keeping the first three and last four digits, for example
     * "138-1234-5678" gives "138****5678". The result is built from the digits only, so separators
     * in the input are dropped. Callers in this class use the default arguments, so the prefix
     * check is off for them.
     */
    fun maskPhone(phone: String?, hideChar: String = "****" /* 中间替换字符 */, checkMobilePrefix: Boolean = false /* 是否严格校验手机号前缀（1[3-9]...） */): String {
        // A null phone gives an empty string, and a blank one is returned unchanged.
        if (phone.isNullOrBlank()) return phone ?: ""
        // 保留原始字符（空格、横线等），但剥离出数字
        val digits = phone.replace(Regex("[^0-9]"), "")
        // Length is counted after non-digits are removed, so "+86 13812345678" has 13 digits and
        // is returned as given.
        if (digits.length != 11) return phone // 不是 11 位就原样返回
        if (checkMobilePrefix) {
            // 简单的中国大陆手机号前缀校验
            val mobileRegex = Regex("^1[3456789]")
            // With the check on, "12345678901" fails the 1[3-9] prefix and comes back unmasked.
            if (!mobileRegex.containsMatchIn(digits)) return phone
        }
        // digits.drop(7) keeps the last four digits, and the middle four are replaced by hideChar.
        return digits.take(3) + hideChar + digits.drop(7)
    }

    private fun updateUserInfoView() {
        if (UserSession.instance.isLoggedIn) {
            // A missing user info or phone gives an empty name through maskPhone's null branch.
            binding.tvName.text = maskPhone(UserSession.instance.getUserInfo()?.phone)// 手机遮罩
            binding.ivLogout.visibility = View.VISIBLE
            binding.vLoginoff.visibility = View.VISIBLE
        } else {
            binding.tvName.text = "请登录"
            binding.ivLogout.visibility = View.GONE
            binding.vLoginoff.visibility = View.GONE
        }
    }

    /**
     * 显示注销账户对话框，回调中复制联系邮箱。
     */
    private fun showLogoffDialog(view: View?) {
        // The lambda runs only when the dialog calls back, and then puts the fixed contact address
        // on the clipboard.
        YzmLogoffDialog.Companion.show(requireActivity()) {
            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // The first argument is only the clip's label; the clipboard holds the second string.
            val clip = ClipData.newPlainText("qq_number", "service@mail.example")

            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), "复制成功", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openInformationCollection() {
        // Built on each click, so the profile group matches the login state and phone at that
        // moment.
        val collectionList = mutableListOf(
            if (!UserSession.instance.isLoggedIn) {
                // When logged out the profile group has no details and carries the empty-data text
                // instead.
                CMInformationCollectionModel("个人资料", mutableListOf(), "未获取个人信息~", true)
            } else {
                CMInformationCollectionModel("个人资料",
                    mutableListOf(
                        CMInformationCollectionDetailModel(
                            "手机号", "信息内容:${maskPhone(UserSession.instance.getUserInfo()?.phone)}\n" +
                                    "使用目的:为你创建账号\n" +
                                    "使用场景:你首次注册时"
                        ),
                    )
                )
            },
            CMInformationCollectionModel(
                "当前设备信息", mutableListOf(
                    CMInformationCollectionDetailModel(
                        "系统ROM", "信息内容：${DeviceInfo.romName()}\n" +
                                "使用目的：用于识别设备，进行报错信息收集和安全保障等功能。\n" +
                                "使用场景：使用App过程中"
                    ),
                    CMInformationCollectionDetailModel(
                        "系统ROM版本号", "信息内容：${DeviceInfo.romVersion()}\n" +
                                "使用目的：用于识别设备，进行报错信息收集和安全保障等功能。\n" +
                                "使用场景：使用App过程中"
                    ),
                    CMInformationCollectionDetailModel(
                        "Android OS", "信息内容：${Build.VERSION.SDK_INT}\n" +
                                "使用目的：用于识别设备，进行报错信息收集和安全保障等功能。\n" +
                                "使用场景：使用App过程中"
                    ),
                    CMInformationCollectionDetailModel(
                        "品牌", "信息内容：${DeviceInfo.brand()}\n" +
                                "使用目的：用于识别设备，进行报错信息收集和安全保障等功能。\n" +
                                "使用场景：使用App过程中"
                    ),
                    CMInformationCollectionDetailModel(
                        "机型", "信息内容：${DeviceInfo.model()}\n" +
                                "使用目的：用于识别设备，进行报错信息收集和安全保障等功能。\n" +
                                "使用场景：使用App过程中"
                    ),
                    CMInformationCollectionDetailModel(
                        "MAC",
                        "信息内容:未知\n" +
                                "使用目的:用于识别设备，进行信息推送和安全保障等功能。\n" +
                                "使用场景:使用App过程中"
                    )
                )
            ),
            CMInformationCollectionModel(
                "应用信息", mutableListOf(
                    CMInformationCollectionDetailModel(
                        "APP名称", "信息内容:${appName}\n" +
                                "使用目的:用于识别应用，进行报错信息收集和安全保障等功能\n" +
                                "使用场景:应用第一次安装启动时"
                    ),
                    CMInformationCollectionDetailModel(
                        "APP版本号",
                        "信息内容:${VERSION}\n" +
                                "使用目的:用于识别应用，进行报错信息收集和安全保障等功能\n" +
                                "使用场景:应用第一次安装启动时"
                    )
                )
            ),
        )

        //进入信息收集清单详情页
        navigator.navigate(
            "/module_flavors/information_collection",
            mapOf("informationCollectionList" to collectionList)
        )
    }

    /**
     * Runs on each loginSuccess event. The payload is ignored, and the state is read from
     * UserSession instead.
     */
    private fun onLoginSuccess(obj: Any?) {
        updateUserInfoView()

        // Falls back to the empty profile group, so a report is sent even if the session is not
        // logged in when the event arrives.
        var collectionModel =
            CMInformationCollectionModel("个人资料", mutableListOf(), "未获取个人信息~", true)

        if (UserSession.instance.isLoggedIn) {
            collectionModel = CMInformationCollectionModel(
                "个人资料",
                mutableListOf(
                    CMInformationCollectionDetailModel(
                        "手机号",
                        "信息内容:${maskPhone(UserSession.instance.getUserInfo()?.phone)}\n" +
                                "使用目的:为你创建账号\n" +
                                "使用场景:你首次注册时"
                    )
                )

            )
        }
        // The same profile group that the collection page shows is reported, built here from the
        // session at the moment of login.
        CollectionReporter.report(collectionModel)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = YzmUsercenterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        // The user info is painted before the listeners and the login observer are bound, so the
        // first frame already matches the session.
        refreshUserInfo()
        bindClickListeners()
    }


}
