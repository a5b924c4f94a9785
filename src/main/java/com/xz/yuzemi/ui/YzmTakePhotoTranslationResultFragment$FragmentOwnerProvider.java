package com.xz.yuzemi.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns the fragment it was built with, making that fragment the view model's store
 * owner.
 */
public final class YzmTakePhotoTranslationResultFragment$FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {

    final Fragment $this_viewModels;

    public YzmTakePhotoTranslationResultFragment$FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
