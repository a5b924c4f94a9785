package com.xz.yuzemi.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 关于我们
 */
public final class FragmentAboutUsBinding implements ViewBinding {
    @NonNull
    private CoordinatorLayout rootView;

    /**
     * Root view of the About Us binding; no child views are exposed here.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
