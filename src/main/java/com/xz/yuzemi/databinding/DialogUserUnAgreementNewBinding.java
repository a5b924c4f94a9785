package com.xz.yuzemi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 弹窗  用户不同意协议协议
 */
public final class DialogUserUnAgreementNewBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    /**
     * Root view of the binding for the dialog shown on declining the agreement.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
