/*
 * Binding for the fragment_about_us layout, holding its CoordinatorLayout root, a back ImageView
 * and two TextViews for the app name and version. bind looks the three views up in order and fails
 * on the first one that is missing.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * 关于我们
 */
public final class FragmentAboutUsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvVersion;

    /**
     * Reached only through bind, which passes views it has already checked for null.
     */
    private FragmentAboutUsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvAppName, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
    }

    /**
     * Root view of the About Us binding.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only for layout parameters; attaching is done separately so that
        // the root passed to bind is the inflated view itself.
        View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out with id still set to its id. For example, a layout lacking
        // tv_version passes the first two checks and reports tv_version.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            return new FragmentAboutUsBinding((CoordinatorLayout) rootView, ivBack, tvAppName, tvVersion);
        }
        // getResourceName turns the int id into its full package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
