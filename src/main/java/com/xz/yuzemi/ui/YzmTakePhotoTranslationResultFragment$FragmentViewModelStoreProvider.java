package com.xz.yuzemi.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the ViewModelStore of whatever owner the producer yields. The owner is looked up on
 * every call and not cached.
 */
public final class YzmTakePhotoTranslationResultFragment$FragmentViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public YzmTakePhotoTranslationResultFragment$FragmentViewModelStoreProvider(Function0 function03) {
        super(0);
        this.$ownerProducer = function03;
    }

    final Function0 $ownerProducer;

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // The producer's result must be a ViewModelStoreOwner, otherwise this cast throws.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) $ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
