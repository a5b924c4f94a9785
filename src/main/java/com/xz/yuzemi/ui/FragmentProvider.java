/*
 * Wraps one fragment as a no-argument function that returns that same fragment on every invoke;
 * the history fragment hands it to ViewModelStoreProducer as the source of the store owner.
 */
package com.xz.yuzemi.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment>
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
