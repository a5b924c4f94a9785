/*
 * Binding for the fragment_secrets layout, giving typed access to a back ImageView and a WebView
 * under a CoordinatorLayout root. inflate creates the layout and hands it to bind, which checks
 * both views before building the instance.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * 秘籍指南
 */
public final class FragmentSecretsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final WebView webView;

    private FragmentSecretsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivBack, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.webView = webView;
    }

    /**
     * Root view of the agreement page binding.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecretsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation, so bind receives the fragment's own root; with
        // attachToParent true, it is added to parent right after.
        View root = inflater.inflate(R.layout.fragment_secrets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecretsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.web_view;
            // The result is assigned to a WebView, so the layout must declare a WebView or a
            // subclass at this id.
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentSecretsBinding((CoordinatorLayout) rootView, ivBack, webView);
        }
        // Reached only by breaking out of the block above; id then holds the first view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
