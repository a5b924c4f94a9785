/*
 * Shows a full-width contact dialog that cannot be cancelled and displays a fixed email address,
 * which is copied to the clipboard when tapped. The companion show call adds a new instance to the
 * activity's fragment manager and commits at once. The view is inflated in onCreateView, its
 * clicks are wired in onViewCreated once the binding exists, and onStart sizes the window after
 * the dialog has been created.
 */
package com.xz.yuzemi.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.xz.yuzemi.databinding.YzmDialogContactUsBinding

internal class YzmContactUsDialog : DialogFragment() {
    private lateinit var binding: YzmDialogContactUsBinding
    /**
     * Empty until onViewCreated sets it, so copyEmail must not run before the view is wired.
     */
    private var email = ""

    private fun copyEmail() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("qq_number", email)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "复制成功", Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = YzmDialogContactUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        email = "support@mail.example"
        binding.apply {
            phoneOrEmail.text = email
            phoneOrEmail.setOnClickListener {
                copyEmail()
            }
            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Screen width in pixels, so the window spans the whole display while its height follows
        // the content.
        val width = resources.displayMetrics.widthPixels

        dialog?.apply {
            window?.attributes?.let {
                it.width = width
                it.gravity = Gravity.CENTER
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Assigning the attributes back makes the window apply the changed width, gravity
                // and height.
                window?.attributes = it
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Back presses and outside taps are both ignored, leaving the close button as the way
            // out.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        fun show(
            activity: FragmentActivity,
        ) {
            val contactUsDialog = YzmContactUsDialog()
            // Commits synchronously and allows state loss, so the dialog is added even after the
            // activity has saved its state, though it will not be restored with that state.
            activity.supportFragmentManager.beginTransaction()
                .add(contactUsDialog, YzmContactUsDialog::class.java.simpleName)
                .commitNowAllowingStateLoss()
        }
    }

    fun clearFindViewByIdCache() {
        findViewCache.clear()
    }

    private val findViewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

}
