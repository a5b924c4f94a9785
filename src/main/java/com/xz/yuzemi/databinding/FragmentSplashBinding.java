/*
 * Implements ViewBinding with a single ConstraintLayout root field returned by getRoot; no child
 * views, inflate or bind are declared.
 */
package com.xz.yuzemi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 启动页
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
