/*
 * Phone-number and SMS-code login screen. initData wires the policy text with two tappable links,
 * the two button listeners and the view-model observers. The get-code button checks the phone and
 * asks the view model to send a code; when smsResult emits, a 60-second countdown locks that
 * button. The login button needs the agreement box ticked and valid inputs before calling
 * phoneLogin; when userInfo emits, the login is recorded, a "loginSuccess" event is posted and the
 * screen navigates back. The back key sends the app to the home screen instead of leaving this
 * screen.
 */
package com.xz.yuzemi.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.pp.vv.ui.utils.CMBaseFragment
import com.mm.pp.vv.ui.utils.data.LoginDataManager
import com.xz.yuzemi.databinding.YzmLoginFragmentBinding
import com.xz.yuzemi.network.user.vm.YzmUserViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.agreement.AgreementUrls
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 登录Fragment
 */
@Route(path = "/module_flavors/login")
class YzmLoginFragment : CMBaseFragment() {

    /**
     * Assigned in onCreateView; any read before that throws, so initData, the listeners and the
     * observers all depend on the view already existing.
     */
    private lateinit var binding: YzmLoginFragmentBinding
    
    // 使用 ViewModel
    private val viewModel: YzmUserViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = YzmLoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs policy-text setup, then listeners, then observers.
     */
    override fun initData() {
        super.initData()
        initViews()
        setClickListeners()
        observeViewModel()
    }

    private fun initViews() {
        setupAgreementText()
    }

    /**
     * 设置协议文本
     * 处理用户协议和隐私政策的富文本显示和点击事件
     */
    private fun setupAgreementText() {
        // The span ranges below come from indexOf on this string, so both phrases must stay in it;
        // if one is missing, indexOf gives -1 and setSpan rejects the negative start.
        val agreementText = "请先勾选用户协议和隐私政策"
        val spannableString = SpannableString(agreementText)
        
        // 用户协议点击事件
        val userAgreementClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Both links open the same route and differ only in the "url" argument.
                navigator.navigate(
                    "/module_mine/index/secrets_hw",
                    mapOf("url" to AgreementUrls.INSTANCE.getUserAgreementUrl())
                )
            }
            
            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                ds.color = android.graphics.Color.parseColor("#9122F2")
                ds.isUnderlineText = false
            }
        }
        
        // 隐私政策点击事件
        val privacyAgreementClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigator.navigate(
                    "/module_mine/index/secrets_hw",
                    mapOf("url" to AgreementUrls.INSTANCE.getPrivacyAgreementUrl())
                )
            }
            
            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                ds.color = android.graphics.Color.parseColor("#9122F2")
                ds.isUnderlineText = false
            }
        }
        
        // 设置用户协议链接（"用户协议"四个字）
        val userAgreementStart = agreementText.indexOf("用户协议")
        // In this 13-character text, 用户协议 starts at index 4, so the span covers 4 to 8; 隐私政策
        // starts at 9 and ends at 13.
        val userAgreementEnd = userAgreementStart + "用户协议".length
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        spannableString.setSpan(userAgreementClickableSpan, userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        // 设置隐私政策链接（"隐私政策"四个字）
        val privacyAgreementStart = agreementText.indexOf("隐私政策")
        val privacyAgreementEnd = privacyAgreementStart + "隐私政策".length
        spannableString.setSpan(privacyAgreementClickableSpan, privacyAgreementStart, privacyAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        // 应用富文本到TextView
        binding.tvPolicy.text = spannableString
        // Without LinkMovementMethod, the TextView never passes taps to the ClickableSpans.
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        // Hides the background that would otherwise flash on a tapped link.
        binding.tvPolicy.highlightColor = android.graphics.Color.TRANSPARENT
    }

    private fun setClickListeners() {
        // 获取验证码
        binding.getCode.setOnClickListener {
            requestSmsCode()
        }

        // 登录按钮
        binding.loginBtn.setOnClickListener {
            submitLogin()
        }
    }

    // ==================== 业务逻辑 ====================

    /**
     * 请求短信验证码
     */
    private fun requestSmsCode() {
        val phone = binding.phoneEdt.text.trim().toString()
        
        // 验证手机号
        when {
            phone.isEmpty() -> {
                toast("请输入手机号")
                return
            }
            // Only the length is checked, so any 11 characters pass through to sendSmsCode.
            phone.length != 11 -> {
                toast("请输入正确的手机号")
                return
            }
        }
        
        // 调用 ViewModel 发送验证码
        viewModel.sendSmsCode(phone)
    }

    /**
     * 提交登录
     */
    private fun submitLogin() {
        // 检查协议是否勾选
        val isAgreed = binding.checkbox.isChecked
        // The agreement check comes first, so no input message appears until the box is ticked.
        if (!isAgreed) {
            toast("请勾选用户协议")
            return
        }
        
        val phone = binding.phoneEdt.text.trim().toString()
        val smsCode = binding.codeEdt.text.trim().toString()
        
        // 基础参数校验
        when {
            // The first failing check wins; with both phone and code empty, only the phone message
            // is shown.
            phone.isEmpty() -> {
                toast("请输入手机号")
                return
            }
            phone.length != 11 -> {
                toast("请输入正确的手机号")
                return
            }
            smsCode.isEmpty() -> {
                toast("请输入验证码")
                return
            }
            // The code must be exactly 4 characters after trimming.
            smsCode.length != 4 -> {
                toast("请输入正确的验证码")
                return
            }
        }
        
        // 调用 ViewModel 登录
        viewModel.phoneLogin(phone, smsCode)
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // This shows 60s down to 1s, one step per second, then restores the label. The loop lives
        // in lifecycleScope, so it stops when the fragment is destroyed. The button stays disabled
        // meanwhile, so no second code or countdown starts.
        binding.getCode.isEnabled = false
        lifecycleScope.launch {
            var count = 60
            while (count > 0) {
                binding.getCode.text = "${count}s"
                // delay suspends the coroutine rather than blocking the main thread, so the UI
                // stays responsive between ticks.
                delay(1000)
                count--
            }
            binding.getCode.text = "获取短信验证码"
            binding.getCode.isEnabled = true
        }
    }

    // ==================== ViewModel 观察 ====================

    private fun observeViewModel() {
        // 观察短信验证码发送结果
        viewModel.smsResult.observe(this) { response ->
            toast("验证码发送成功")
            // The countdown starts when smsResult emits, not when the button is tapped.
            startCountDown()
        }

        // 观察登录结果
        viewModel.userInfo.observe(this) { user ->
            toast("登录成功")
            // Login state is recorded before the "loginSuccess" event goes out and before the
            // screen closes.
            LoginDataManager.onLoginSuccess()
            // Listeners are matched by the key "loginSuccess"; the payload is an empty string.
            LiveEventBus.get<String>("loginSuccess").post("")
            navigator.back()
        }
    }

    /**
     * 返回键处理
     */
    override fun onBackPressed(): Boolean {
        // 启动桌面，将应用切换到后台
        val intent = android.content.Intent(android.content.Intent.ACTION_MAIN)
        // ACTION_MAIN with CATEGORY_HOME opens the launcher, so the app moves to the background
        // and this screen is not popped.
        intent.addCategory(android.content.Intent.CATEGORY_HOME)
        startActivity(intent)
        return true
    }
}
