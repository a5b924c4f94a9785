/*
 * Carries changed information-collection entries over one LiveEventBus channel. report posts an
 * entry, and observe delivers it to an observer for as long as the given lifecycle owner allows.
 */
package com.android.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.android.model.CMInformationCollectionModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Tells open information-collection lists that an entry's rows changed (after a login, say).
 */
public final class CollectionReporter {
    /**
     * Both methods must use this key, or posts and observers would sit on separate channels.
     */
    private static final String KEY = "informationCollectionDetail";

    private CollectionReporter() {}

    public static void report(CMInformationCollectionModel model) {
        LiveEventBus.get(KEY, CMInformationCollectionModel.class).post(model);
    }

    public static void observe(LifecycleOwner owner, Observer<CMInformationCollectionModel> observer) {
        LiveEventBus.get(KEY, CMInformationCollectionModel.class).observe(owner, observer);
    }
}
