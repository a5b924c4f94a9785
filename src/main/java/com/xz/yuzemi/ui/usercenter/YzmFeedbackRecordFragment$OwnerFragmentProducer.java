package com.xz.yuzemi.ui.usercenter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Hands back the fragment given at construction, so the store used is that fragment's own.
 */
public final class YzmFeedbackRecordFragment$OwnerFragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_viewModels;

    public YzmFeedbackRecordFragment$OwnerFragmentProducer(Fragment $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    // invoke
    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
