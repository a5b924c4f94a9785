/*
 * Loads translation history from the API and hands it to the UI through LiveData, with one
 * data/error pair for the history list and one for a single group's detail. Both loaders pass a
 * parameter map to requestApi. On success they walk each returned item and, by its translate_type,
 * parse its raw req and response JSON strings with a shared Gson into typed picture or dialogue
 * models stored back on the item. The result is then posted to the matching data holder, and
 * failures go to the matching error holder. The two loaders share only the Gson instance, so they
 * can be called in any order.
 */
package com.xz.yuzemi.network.yzm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.xz.yuzemi.network.ApiClient
import com.xz.yuzemi.network.requestApi
import com.xz.yuzemi.network.utils.YzmApiException
import com.xz.yuzemi.network.yzm.data.YzmTranslationDialogueReqModel
import com.xz.yuzemi.network.yzm.data.YzmTranslationDialogueResultModel
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryListModel
import com.xz.yuzemi.network.yzm.data.YzmTranslationPicReqModel
import com.xz.yuzemi.network.yzm.data.YzmTranslationPicResultModel
import com.google.gson.Gson

class YzmTranslationHistoryViewModel : ViewModel() {

    /**
     * A single Gson instance is reused by both loaders for every req and response string.
     */
    private val gson = Gson()

    /**
     * Receives the list result after its items have been parsed, including null when the call
     * succeeds without data.
     */
    val listData = MutableLiveData<YzmTranslationHistoryListModel>()
    /**
     * Set only from onError of the list load; listData keeps its previous value when this fires.
     */
    val listError = MutableLiveData<YzmApiException>()

    /**
     * Uses the same model as listData but is filled only by the group detail load.
     */
    val detailData = MutableLiveData<YzmTranslationHistoryListModel>()
    val detailError = MutableLiveData<YzmApiException>()

    /**
     * Fetches the history list, fills each item's typed request and response fields, and posts the
     * result to listData or the failure to listError.
     */
    fun loadTranslateHistory() {
        // Requests page 1 with a page size of 100 and translate_type 0; no later page is ever
        // requested here.
        val params = mapOf(
            "translate_type" to 0,
            "page" to 1,
            "page_size" to 100
        )

        requestApi<YzmTranslationHistoryListModel> {
            request { ApiClient.INSTANCE.apiService.getTranslateHistory(params) }
            // Items are changed in place before posting, so observers see picReq, picResponse,
            // dialogueReq or dialogueResponse already set; items whose type is outside 1 to 4 get
            // none of them.
            onSuccess { data ->
                data?.let { result ->
                    result.list.forEach { item ->
                        when (item.translate_type) {
                            // Types 1, 3 and 4 share the picture models. For example, a type 3
                            // item with an empty req and a non-empty response gets only
                            // picResponse filled.
                            1, 3, 4 -> {
                                // 图片翻译
                                if (item.req.isNotEmpty()) {
                                    // A malformed req string throws here and is caught, which
                                    // leaves picReq unset while the response parse and the
                                    // remaining items still run.
                                    try {
                                        item.picReq = gson.fromJson(
                                            item.req,
                                            YzmTranslationPicReqModel::class.java
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                                if (item.response.isNotEmpty()) {
                                    try {
                                        item.picResponse = gson.fromJson(
                                            item.response,
                                            YzmTranslationPicResultModel::class.java
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                            }

                            // Type 2 items are parsed into the dialogue models instead.
                            2 -> {
                                // 对话翻译
                                if (item.req.isNotEmpty()) {
                                    try {
                                        item.dialogueReq = gson.fromJson(
                                            item.req,
                                            YzmTranslationDialogueReqModel::class.java
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                                if (item.response.isNotEmpty()) {
                                    try {
                                        item.dialogueResponse = gson.fromJson(
                                            item.response,
                                            YzmTranslationDialogueResultModel::class.java
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
                // This runs outside the let block, so a null data is still posted.
                listData.value = data
            }
            onError { e ->
                listError.value = e
            }
        }
    }

    /**
     * Fetches the records of the group given by groupId and parses them the same way as the list
     * load.
     */
    fun loadTranslateHistoryDetail(groupId: Int) {
        val params = mapOf(
            "group_id" to groupId
        )

        requestApi<YzmTranslationHistoryListModel> {
            request { ApiClient.INSTANCE.apiService.getTranslateHistoryDetail(params) }
            onSuccess { data ->
                data?.let { result ->
                    result.list.forEach { item ->
                        when (item.translate_type) {
                            1, 3, 4 -> {
                                // 图片翻译
                                if (item.req.isNotEmpty()) {
                                    try {
                                        item.picReq = gson.fromJson(
                                            item.req,
                                            YzmTranslationPicReqModel::class.java
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                                if (item.response.isNotEmpty()) {
                                    try {
                                        item.picResponse = gson.fromJson(
                                            item.response,
                                            YzmTranslationPicResultModel::class.java
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                            }

                            2 -> {
                                // 对话翻译
                                if (item.req.isNotEmpty()) {
                                    // The request must be parsed before the response block below,
                                    // because the chat_type copy reads dialogueReq.
                                    try {
                                        item.dialogueReq = gson.fromJson(
                                            item.req,
                                            YzmTranslationDialogueReqModel::class.java
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                                if (item.response.isNotEmpty()) {
                                    try {
                                        item.dialogueResponse = gson.fromJson(
                                            item.response,
                                            YzmTranslationDialogueResultModel::class.java
                                        )
                                        // The response carries the chat type of its request
                                        if (item.dialogueReq != null) {
                                            // This copy is skipped when req was empty or failed to
                                            // parse. The response then keeps whatever chat_type
                                            // Gson read from its own JSON.
                                            item.dialogueResponse!!.chat_type = item.dialogueReq!!.chat_type
                                        }
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
                // This is also posted when data is null.
                detailData.value = data
            }
            // detailData is left unchanged when this error fires.
            onError { e ->
                detailError.value = e
            }
        }
    }
}
