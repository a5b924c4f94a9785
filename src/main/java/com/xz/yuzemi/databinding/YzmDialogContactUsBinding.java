/*
 * Binding for the yzm_dialog_contact_us layout with a ConstraintLayout root. bind requires four
 * views, close, copy, phone_or_email and title, and throws naming the first one absent. The
 * binding exposes the close ImageView and the phone-or-email TextView as fields.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * 联系我们
 */
public final class YzmDialogContactUsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView phoneOrEmail;

    /**
     * Private; bind passes the four views in the same order as its checks.
     */
    private YzmDialogContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
            @NonNull TextView copy, @NonNull TextView phoneOrEmail, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.phoneOrEmail = phoneOrEmail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YzmDialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind sees the dialog's own root; parent is added to
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.yzm_dialog_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YzmDialogContactUsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups pass the R constants directly; id is set alongside each one so the message
        // after the block names the right view.
        missingId: {
            id = R.id.close;
            ImageView closeButton = rootView.findViewById(R.id.close);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.copy;
            TextView copy = rootView.findViewById(R.id.copy);
            if (copy == null) {
                break missingId;
            }

            id = R.id.phone_or_email;
            TextView phoneOrEmail = rootView.findViewById(R.id.phone_or_email);
            if (phoneOrEmail == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            return new YzmDialogContactUsBinding((ConstraintLayout) rootView, closeButton, copy,
                    phoneOrEmail, title);
        }
        // For example, a layout with close and copy but no phone_or_email leaves id at that view's
        // id, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
