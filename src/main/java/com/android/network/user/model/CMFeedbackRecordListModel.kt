/*
 * The server's list of the user's feedback records, kept serializable for passing between pages.
 */
package com.android.network.user.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CMFeedbackRecordListModel(val list: ArrayList<CMFeedbackRecordModel>) : Serializable
