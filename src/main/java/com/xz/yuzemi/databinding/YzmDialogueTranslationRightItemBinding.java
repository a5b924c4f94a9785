/*
 * Implements ViewBinding by returning its ConstraintLayout field from getRoot; no child view
 * references, inflate method or bind method are declared.
 */
package com.xz.yuzemi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 对话翻译 右边 item
 */
public final class YzmDialogueTranslationRightItemBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
