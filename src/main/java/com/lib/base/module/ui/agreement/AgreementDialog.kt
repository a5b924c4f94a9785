/*
 * Shows the agreement dialog from the layout set in the companion and wires its four buttons to
 * AgreementSettings.callback. Disagree opens a second, refusal dialog. Both agree paths set
 * AgreementState.isAgreed before dismissing and calling back, so the choice is stored even if the
 * callback leaves the screen. The companion fields are shared by every instance and must be set
 * before show is called.
 */
package com.lib.base.module.ui.agreement

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.mm.pp.vv.ui.utils.AgreementState
import com.mm.pp.vv.ui.utils.ResourceUtils
import com.xz.yuzemi.databinding.DialogUserUnAgreementNewBinding

/**
 * The user-agreement dialog. With a custom layout, [coreLayout] is its content and holds the
 * views tv_user_agreement, tv_privacy_policy, tv_agree and tv_disagree. Agree records the
 * agreement; disagree offers a second dialog whose choice reaches onDisagree(proceed).
 */
class AgreementDialog {

    companion object {
        var config: AgreementSettings.Style? = null
        var useCustomLayout = false
        var coreLayout: ConstraintLayout? = null
    }

    fun show(activity: Activity) {
        // Throws IllegalStateException unless useCustomLayout is true and coreLayout is set.
        val content = checkNotNull(coreLayout.takeIf { useCustomLayout }) { "no agreement layout set" }
        (content.parent as? ViewGroup)?.removeView(content)
        val dialog = Dialog(activity)
        dialog.setContentView(content)
        // Not cancelable, so back presses and outside taps do nothing and the user has to pick a
        // button.
        dialog.setCancelable(false)
        fun view(name: String): View = content.findViewById(ResourceUtils.getId(activity, name))
        val agree = view("tv_agree")
        // A background of 0 means no style was configured, so the layout's own background stays.
        config?.agreeButtonBackground?.takeIf { it != 0 }?.let { agree.setBackgroundResource(it) }
        view("tv_user_agreement").setOnClickListener { AgreementSettings.callback?.onUserAgreementClick() }
        view("tv_privacy_policy").setOnClickListener { AgreementSettings.callback?.onPrivacyPolicyClick() }
        agree.setOnClickListener {
            AgreementState.isAgreed = true
            dialog.dismiss()
            AgreementSettings.callback?.onAgree()
        }
        // The first dialog is dismissed before the refusal dialog opens, so only one of them is on
        // screen at a time.
        view("tv_disagree").setOnClickListener {
            dialog.dismiss()
            showRefusal(activity)
        }
        dialog.show()
    }

    private fun showRefusal(activity: Activity) {
        val binding = DialogUserUnAgreementNewBinding.inflate(activity.layoutInflater, null, false)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        // Choosing to go on from the refusal still records the agreement, then reports
        // onDisagree(true).
        binding.tvAgree.setOnClickListener {
            AgreementState.isAgreed = true
            dialog.dismiss()
            AgreementSettings.callback?.onDisagree(true)
        }
        binding.tvExit.setOnClickListener {
            dialog.dismiss()
            AgreementSettings.callback?.onDisagree(false)
        }
        dialog.show()
    }
}
