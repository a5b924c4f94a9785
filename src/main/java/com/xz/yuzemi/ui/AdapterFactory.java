package com.xz.yuzemi.ui;

import com.xz.yuzemi.adapter.YzmTranslationHistoryAdapter;

import yzmRyx.yzmQSc.yzmivA.yzmOT2M;
import yzmRyx.yzmQSc.yzmnlL.yzmZw29;

/**
 * Holds no state, so one shared INSTANCE is enough. Every invoke builds a new history adapter.
 */
final class AdapterFactory extends yzmOT2M implements yzmZw29<YzmTranslationHistoryAdapter>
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
