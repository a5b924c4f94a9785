package com.xz.yuzemi.ui;

import com.xz.yuzemi.adapter.YzmTranslationHistoryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared stateless factory. Each invoke builds a new adapter, and the lazy delegate calls it
 * once per fragment.
 */
final class YzmMoreTranslationFragment$AdapterFactory extends Lambda<YzmTranslationHistoryAdapter> implements Function0<YzmTranslationHistoryAdapter> {
   public static final YzmMoreTranslationFragment$AdapterFactory INSTANCE = new YzmMoreTranslationFragment$AdapterFactory();

   YzmMoreTranslationFragment$AdapterFactory() {
      super(0);
   }

   @Override
   public final YzmTranslationHistoryAdapter invoke() {
      return new YzmTranslationHistoryAdapter();
   }
}
