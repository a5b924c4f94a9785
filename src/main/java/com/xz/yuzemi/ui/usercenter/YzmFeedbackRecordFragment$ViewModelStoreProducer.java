package com.xz.yuzemi.ui.usercenter;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import yzmRyx.yzmQSc.yzmivA.yzmOT2M;
import yzmRyx.yzmQSc.yzmnlL.yzmZw29;

/**
 * Looks up the owner each time invoke runs and returns that owner's store.
 */
public final class YzmFeedbackRecordFragment$ViewModelStoreProducer extends yzmOT2M<ViewModelStore> implements yzmZw29<ViewModelStore> {
    final yzmZw29 ownerProducer;

    public YzmFeedbackRecordFragment$ViewModelStoreProducer(yzmZw29 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The cast fails unless the producer returns a ViewModelStoreOwner; a Fragment always is
        // one.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
