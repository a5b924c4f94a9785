/*
 * Implements ViewBinding by returning its ConstraintLayout field from getRoot; it declares no
 * child view fields and no inflate or bind method.
 */
package com.xz.yuzemi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 弹窗  用户协议
 */
public final class DialogUserAgreementNewBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
