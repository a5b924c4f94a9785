package com.mm.pp.vv.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.service.PretreatmentService

/**
 * ARouter only creates a Fragment for a fragment route; this opens it in its own host activity
 * instead, for every navigation in the app, then stops ARouter's own handling.
 */
@Route(path = "/cm_utils/page_pretreatment")
class PagePretreatment : PretreatmentService {

    override fun init(context: Context?) {}

    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        try {
            LogisticsCenter.completion(postcard)
        } catch (e: Exception) {
            return true
        }
        if (postcard.type != RouteType.FRAGMENT) {
            return true
        }
        val from = context ?: CMBaseActivity.getCurrentActivity() ?: AppContextHolder.app
        val intent = Intent(from, CMPageActivity::class.java).putExtras(postcard.extras)
            .putExtra(Navigator.EXTRA_PATH, postcard.path)
        if (from !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        from.startActivity(intent)
        return false
    }
}
