/*
 * Resolves a ViewModelStore on demand: each invoke calls the wrapped producer, casts its result to
 * ViewModelStoreOwner and returns that owner's store. Kotlin's null check throws if the store is
 * null. The history fragment wraps a FragmentProvider of itself here, so its view model lives in
 * the fragment's own store.
 */
package com.xz.yuzemi.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore>
{
    final Function0 ownerProducer;
    
    public ViewModelStoreProducer(final Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
    
    @Override
    public final ViewModelStore invoke() {
        // The producer is called anew on every invoke, and the cast throws ClassCastException if
        // it returns anything that is not a ViewModelStoreOwner.
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue((Object)viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
