/*
 * Shows one feedback record passed in the "recordModel" argument. initView reads the serializable
 * record and shows its content_other text and its creation time, formatted to the second. It also
 * wires the back arrow to the navigator. The layout is inflated directly, and views are looked up
 * by id on requireView.
 */
package com.xz.yuzemi.ui.usercenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.network.user.model.CMFeedbackRecordModel
import com.mm.pp.vv.ui.utils.CMBaseFragment
import com.mm.pp.vv.ui.utils.DateUtils
import com.xz.yuzemi.R

/**
 * One feedback record ("recordModel"): its text and time.
 */
@Route(path = "/module_flavors/feedback_record_detail")
class YzmFeedbackRecordDetailFragment : CMBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yzm_feedback_record_detail_fragment, container, false)

    override fun initView() {
        // requireArguments throws without a bundle, and the cast throws if the entry is missing or
        // of another type.
        val record = requireArguments().getSerializable("recordModel") as CMFeedbackRecordModel
        val root = requireView()
        root.findViewById<View>(R.id.iv_back).setOnClickListener { navigator.back() }
        root.findViewById<TextView>(R.id.tv_content).text = record.content_other
        // The stamp is multiplied by 1000 before formatting, so it is taken in seconds and handed
        // on in milliseconds: a stamp of 60 becomes 60000 ms, one minute after the epoch.
        root.findViewById<TextView>(R.id.tv_time).text =
            DateUtils.formatter.format(record.created_at_stamp * 1000, "yyyy-MM-dd HH:mm:ss")
    }
}
