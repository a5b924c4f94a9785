/*
 * Bundles from, to, group_id and chat_type into one Serializable value for a dialogue request.
 */
package com.xz.yuzemi.network.yzm.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YzmTranslationDialogueReqModel(
    val from: String,
    val to: String,
    val group_id: Int,
    val chat_type: String,
): Serializable
