/*
 * Holds one dialogue translation result: source and target text, target_tts, created_at_unix and
 * translate_chat_id. chat_type is the only mutable field and defaults to "0".
 */
package com.xz.yuzemi.network.yzm.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YzmTranslationDialogueResultModel(
    val source: String,
    val target: String,
    val target_tts: String,
    val created_at_unix: Long,
    val translate_chat_id: Int,
    var chat_type: String = "0"
): Serializable
