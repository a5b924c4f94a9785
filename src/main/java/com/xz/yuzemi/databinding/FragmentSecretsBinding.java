package com.xz.yuzemi.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 秘籍指南
 */
public final class FragmentSecretsBinding implements ViewBinding {
    @NonNull
    private CoordinatorLayout rootView;

    /**
     * Root view of the Secrets guide binding; no child views are exposed here.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
