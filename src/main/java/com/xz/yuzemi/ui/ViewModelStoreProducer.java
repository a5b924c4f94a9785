package com.xz.yuzemi.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import yzmRyx.yzmQSc.yzmivA.yzmOT2M;
import yzmRyx.yzmQSc.yzmivA.yzmrpiF;
import yzmRyx.yzmQSc.yzmnlL.yzmZw29;

/**
 * Returns the ViewModelStore of whatever ownerProducer yields, asking it again on every invoke.
 * That result must be a ViewModelStoreOwner, or the cast fails.
 */
public final class ViewModelStoreProducer extends yzmOT2M implements yzmZw29<ViewModelStore>
{
    final yzmZw29 ownerProducer;
    
    public ViewModelStoreProducer(final yzmZw29 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
    
    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        yzmrpiF.yzmRMZEs((Object)viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
