/*
 * Shared agreement settings: the callback AgreementDialog reports to, and its button style.
 */
package com.lib.base.module.ui.agreement

import androidx.annotation.DrawableRes

object AgreementSettings {
    var callback: AgreementCallback? = null

    class Style {
        @DrawableRes
        var agreeButtonBackground: Int = 0
    }
}
