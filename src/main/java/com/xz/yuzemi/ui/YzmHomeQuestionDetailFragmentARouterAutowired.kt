/*
 * Copies routed arguments into YzmHomeQuestionDetailFragment: inject casts the target and reads
 * the "index" int from its arguments Bundle.
 */
package com.xz.yuzemi.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `YzmHomeQuestionDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as YzmHomeQuestionDetailFragment
        // arguments must be non-null here, or the !! throws.
        substitute.index = substitute.arguments!!.getInt("index")
    }
}
