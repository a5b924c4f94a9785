/*
 * Supplies a new YzmTranslationHistoryAdapter on each invoke; the history fragment passes the
 * shared INSTANCE to LazyKt.lazy, so the adapter is built once, on first use.
 */
package com.xz.yuzemi.ui;

import com.xz.yuzemi.adapter.YzmTranslationHistoryAdapter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class AdapterFactory extends Lambda<YzmTranslationHistoryAdapter> implements Function0<YzmTranslationHistoryAdapter>
{
    public static final AdapterFactory INSTANCE;
    
    static {
        INSTANCE = new AdapterFactory();
    }
    
    AdapterFactory() {
        super(0);
    }
    
    @Override
    public final YzmTranslationHistoryAdapter invoke() {
        return new YzmTranslationHistoryAdapter();
    }
}
