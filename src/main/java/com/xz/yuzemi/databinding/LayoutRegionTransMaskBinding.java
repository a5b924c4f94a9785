package com.xz.yuzemi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 截屏翻译 - 遮罩
 */
public final class LayoutRegionTransMaskBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    /**
     * Root view of the screenshot translation mask; here it is a FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
