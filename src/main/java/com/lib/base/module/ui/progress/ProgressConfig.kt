package com.lib.base.module.ui.progress

import androidx.annotation.DrawableRes

/**
 * Shared settings of the next [ProgressLauncher] run.
 */
object ProgressConfig {
    /** Milliseconds from empty to full. */
    var duration: Long = 1000

    var style: Style = Style()

    class Style {
        @DrawableRes
        var progressDrawable: Int = 0
    }
}
