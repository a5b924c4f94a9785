/*
 * Copies routed arguments into YzmLanguageSelectedFragment: inject casts the target and reads
 * fromPage, selectedLanguage and isOrigin from its arguments Bundle.
 */
package com.xz.yuzemi.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.xz.yuzemi.network.yzm.data.YzmLanguageCategoryModel

class `YzmLanguageSelectedFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as YzmLanguageSelectedFragment
        // arguments must be non-null, or the !! throws. Absent keys give 0 for fromPage and false
        // for isOrigin.
        substitute.fromPage = substitute.arguments!!.getInt("fromPage")
        // Read as a Serializable and cast to a nullable type, so a missing entry leaves
        // selectedLanguage null and no row gets a check mark. An object of another type fails the
        // cast.
        substitute.selectedLanguage =
            substitute.arguments!!.getSerializable("selectedLanguage") as YzmLanguageCategoryModel?
        substitute.isOrigin = substitute.arguments!!.getBoolean("isOrigin")
    }
}
