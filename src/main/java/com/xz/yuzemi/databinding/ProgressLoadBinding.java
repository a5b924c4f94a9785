package com.xz.yuzemi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 进度条
 */
public final class ProgressLoadBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    /**
     * Root view of the progress layout binding; no child views are exposed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
