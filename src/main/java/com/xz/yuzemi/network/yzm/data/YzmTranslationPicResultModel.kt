/*
 * Top-level picture result holding from and to strings, sumSrc and sumDst summaries, a pasteImg
 * string, a Long Unix-time stamp and the list of content entries.
 */
package com.xz.yuzemi.network.yzm.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YzmTranslationPicResultModel (
    val from: String,
    val to: String,
    val content: ArrayList<YzmTranslationResultContentModel>,
    val sumSrc: String,
    val sumDst: String,
    val pasteImg: String,
    val created_at_unix: Long,
): Serializable
