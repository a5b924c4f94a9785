package com.lib.base.module.ui.agreement

/**
 * What the agreement dialog reports. Every method may be overridden; the defaults do nothing.
 */
open class AgreementCallback {
    open fun onUserAgreementClick() {}

    open fun onPrivacyPolicyClick() {}

    open fun onAgree() {}

    /** [proceed] is true when the user still chose to go on from the refusal dialog. */
    open fun onDisagree(proceed: Boolean) {}
}
