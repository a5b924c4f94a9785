package com.android.utils;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Asks the app to open its login page; the app listens from its start.
 */
public final class JumpLoginEvent {
    private static final String KEY = "JumpLoginEvent";

    private JumpLoginEvent() {}

    public static void postValue(int from) {
        LiveEventBus.get(KEY, Integer.class).post(from);
    }

    public static void observeForever(Observer<Integer> observer) {
        LiveEventBus.get(KEY, Integer.class).observeForever(observer);
    }
}
