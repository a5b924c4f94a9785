/*
 * Binding for the layout_region_trans_mask layout: a FrameLayout root holding cancel and confirm
 * TextViews and a region view. bind checks the three in order and throws, naming the first one
 * absent, so a binding exists only when all of them are present.
 */
package com.xz.yuzemi.databinding;

import android.widget.FrameLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * 截屏翻译 - 遮罩
 */
public final class LayoutRegionTransMaskBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Typed as a plain View, so the layout may use any view class for the region.
     */
    @NonNull
    public final View vRegion;

    private LayoutRegionTransMaskBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull View vRegion) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.vRegion = vRegion;
    }

    /**
     * Root view of the screenshot translation mask, a FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRegionTransMaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind gets the mask's own FrameLayout root, which is then added
        // to parent only if asked.
        View root = inflater.inflate(R.layout.layout_region_trans_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRegionTransMaskBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so the error after the block can name the missing
        // view.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.v_region;
            View vRegion = rootView.findViewById(id);
            if (vRegion == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a different root class in the layout throws
            // ClassCastException.
            return new LayoutRegionTransMaskBinding((FrameLayout) rootView, tvCancel, tvConfirm, vRegion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
