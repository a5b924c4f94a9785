/*
 * Implements ViewBinding through getRoot, which returns its ConstraintLayout field; it declares no
 * child view fields and no inflate or bind method.
 */
package com.xz.yuzemi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YzmDialogueTranslationLeftItemBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
