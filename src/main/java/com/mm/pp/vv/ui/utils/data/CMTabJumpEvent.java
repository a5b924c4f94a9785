package com.mm.pp.vv.ui.utils.data;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Asks the main screen to switch to the tab with the given index.
 */
public final class CMTabJumpEvent {
    private static final String KEY = "CMTabJumpEvent";

    private CMTabJumpEvent() {}

    public static void observe(LifecycleOwner owner, Observer<Integer> observer) {
        LiveEventBus.get(KEY, Integer.class).observe(owner, observer);
    }

    public static void postValue(int index) {
        LiveEventBus.get(KEY, Integer.class).post(index);
    }
}
