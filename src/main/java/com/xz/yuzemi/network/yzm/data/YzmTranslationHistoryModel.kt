/*
 * Describes one translation history entry: its ids, translate_type, total, the raw req and
 * response strings, and created/updated times as strings plus created_at_unix.
 */
package com.xz.yuzemi.network.yzm.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The four nullable var fields start as null and can be set after construction, so the same entry
 * can carry picture or dialogue request and result objects.
 */
@Keep
data class YzmTranslationHistoryModel(
    val id: Int,
    val app_id: Int,
    val uid: Int,
    val translate_type: Int,
    val req: String,
    val response: String,
    val total: Int,
    val created_at: String,
    val created_at_unix: Long,
    val updated_at: String,
    var picResponse: YzmTranslationPicResultModel? = null,
    var picReq: YzmTranslationPicReqModel? = null,
    var dialogueResponse: YzmTranslationDialogueResultModel? = null,
    var dialogueReq: YzmTranslationDialogueReqModel? = null
): Serializable
