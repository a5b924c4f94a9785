/*
 * View binding for the dialog_user_un_agreement_new layout: inflate or bind finds the agree and
 * exit TextViews and wraps them with the ConstraintLayout root, throwing if either is missing.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * 弹窗  用户不同意协议协议
 */
public final class DialogUserUnAgreementNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvExit;

    /**
     * Private, so instances come only from bind after both views have been found.
     */
    private DialogUserUnAgreementNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAgree, @NonNull TextView tvExit) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvExit = tvExit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserUnAgreementNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so that the layout's own root is returned rather than
        // the parent; it is added to the parent by hand afterwards when requested.
        View root = inflater.inflate(R.layout.dialog_user_un_agreement_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserUnAgreementNewBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the id before its lookup, so a break out of this block leaves id
        // naming the view that was missing.
        missingId: {
            id = R.id.tv_agree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = rootView.findViewById(id);
            if (tvExit == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new DialogUserUnAgreementNewBinding((ConstraintLayout) rootView, tvAgree, tvExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
