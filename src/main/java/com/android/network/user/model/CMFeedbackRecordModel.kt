package com.android.network.user.model

import androidx.annotation.Keep
import java.io.Serializable

/** One feedback the user sent: its text and when, in seconds since the epoch. */
@Keep
data class CMFeedbackRecordModel(
    val id: Int,
    val content_other: String,
    val created_at_stamp: Long,
) : Serializable
