package com.xz.yuzemi.ui;

import androidx.fragment.app.Fragment;

import yzmRyx.yzmQSc.yzmivA.yzmOT2M;
import yzmRyx.yzmQSc.yzmnlL.yzmZw29;

/**
 * Always returns the fragment it was given, so that fragment acts as the ViewModelStore owner.
 */
public final class FragmentProvider extends yzmOT2M implements yzmZw29<Fragment>
{
    final Fragment fragment;
    
    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
