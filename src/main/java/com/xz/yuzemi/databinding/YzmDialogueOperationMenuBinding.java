/*
 * Implements ViewBinding with only a ConstraintLayout root field, which getRoot returns; no child
 * views or factory methods are declared.
 */
package com.xz.yuzemi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 对话翻译 - 操作菜单
 */
public final class YzmDialogueOperationMenuBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
