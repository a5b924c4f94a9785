/*
 * Inflates a full-screen progress overlay and adds it on top of the activity's content. It then
 * animates the bar from 0 to its max over ProgressConfig.duration and calls onFinish when the
 * animation ends.
 */
package com.lib.base.module.ui.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.xz.yuzemi.databinding.ProgressLoadBinding

/**
 * Lays the progress bar over the activity, fills it over [ProgressConfig.duration], then runs
 * the given action.
 */
class ProgressLauncher {

    fun start(activity: Activity, onFinish: () -> Any?) {
        val binding = ProgressLoadBinding.inflate(activity.layoutInflater, null, false)
        // A drawable of 0 means none was configured, so the layout's own progress drawable is
        // kept.
        val drawable = ProgressConfig.style.progressDrawable
        if (drawable != 0) {
            binding.progressBar.progressDrawable = ContextCompat.getDrawable(activity, drawable)
        }
        activity.addContentView(
            binding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // The default interpolator eases in and out symmetrically. With a max of 100 and 1000 ms,
        // the bar shows 50 at about 500 ms.
        val animator = ValueAnimator.ofInt(0, binding.progressBar.max)
        animator.duration = ProgressConfig.duration
        animator.addUpdateListener { binding.progressBar.progress = it.animatedValue as Int }
        animator.addListener(object : AnimatorListenerAdapter() {
            // onAnimationEnd also follows a cancel, so onFinish runs in that case too.
            override fun onAnimationEnd(animation: Animator) {
                onFinish()
            }
        })
        animator.start()
    }
}
