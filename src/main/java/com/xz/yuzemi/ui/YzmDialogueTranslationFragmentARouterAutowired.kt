/*
 * Copies the "historyModel" entry of a YzmDialogueTranslationFragment's argument bundle into its
 * historyModel field when ARouter injects it. inject needs the fragment itself as target, and a
 * bundle must already be set on it.
 */
package com.xz.yuzemi.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryModel

class `YzmDialogueTranslationFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException here, before anything is assigned.
        val substitute = target as YzmDialogueTranslationFragment
        // An absent "historyModel" leaves null, which opens a new dialogue rather than a record.
        substitute.historyModel =
            substitute.arguments!!.getSerializable("historyModel") as YzmTranslationHistoryModel?
    }
}
