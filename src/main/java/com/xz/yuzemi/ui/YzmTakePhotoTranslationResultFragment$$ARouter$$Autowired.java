/*
 * Fills the fragment's fields from its argument Bundle when ARouter injects it. It reads three
 * Bundle keys and stores each value in the matching field, replacing the field initializers in the
 * fragment.
 */
package com.xz.yuzemi.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryModel;

public class YzmTakePhotoTranslationResultFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        YzmTakePhotoTranslationResultFragment substitute = (YzmTakePhotoTranslationResultFragment)target;
        substitute.picFilePath = substitute.getArguments().getString("picFilePath");
        substitute.historyModel = (YzmTranslationHistoryModel)substitute.getArguments().getSerializable("historyModel");
        // The Bundle key here is "translate_type", not the field name, so callers must use that
        // key for translateType to be set.
        substitute.translateType = substitute.getArguments().getString("translate_type");
    }
}
