/*
 * Binding for the progress_load layout, with a ConstraintLayout root and one ProgressBar; bind
 * fails with a NullPointerException naming progress_bar if that view is absent.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * 进度条
 */
public final class ProgressLoadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only bind calls this, after the progress bar lookup has succeeded.
     */
    private ProgressLoadBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    /**
     * Root view of the progress layout binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Kept detached during inflation so that the inflated root, not the parent, reaches bind;
        // attaching happens next if requested.
        View root = inflater.inflate(R.layout.progress_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressLoadBinding bind(@NonNull View rootView) {
        int id;
        // With a single view, the block has just one exit: a null progress bar breaks to the throw
        // below.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ProgressLoadBinding((ConstraintLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
