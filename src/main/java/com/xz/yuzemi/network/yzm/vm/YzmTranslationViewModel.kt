/*
 * Runs four translation-related API calls (voice translation, voice group info, picture
 * translation and chat deletion) and publishes each outcome to observers. Each function builds its
 * request data and hands requestApi three blocks: request for the call, onSuccess and onError.
 * Those blocks write into that operation's own result or error LiveData, so callers get nothing
 * back directly and must observe the pair. The pairs share no state, and this code requires no
 * order of calls.
 */
package com.xz.yuzemi.network.yzm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.xz.yuzemi.network.ApiClient
import com.xz.yuzemi.network.requestApi
import com.xz.yuzemi.network.utils.YzmApiException
import com.xz.yuzemi.network.yzm.data.YzmDialogueTranslationGroupModel
import com.xz.yuzemi.network.yzm.data.YzmTranslationDialogueResultModel
import com.xz.yuzemi.network.yzm.data.YzmTranslationPicResultModel
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 译文/翻译. 请求网络数据类
 *
 */
class YzmTranslationViewModel : ViewModel() {
    /**
     * 图片识别提交图片结果
     * 结果文件 [YzmTranslationPicResultModel]
     */
    val photoResult = MutableLiveData<YzmTranslationPicResultModel>()
    val photoError = MutableLiveData<YzmApiException>()

    /**
     * 对话翻译的组信息结果
     * 结果文件 [YzmDialogueTranslationGroupModel]
     */
    val groupResult = MutableLiveData<YzmDialogueTranslationGroupModel>()
    val groupError = MutableLiveData<YzmApiException>()

    /**
     * 语音转文字并翻译结果
     * 结果文件 [YzmTranslationDialogueResultModel]
     */
    val dialogueResult = MutableLiveData<YzmTranslationDialogueResultModel>()
    val dialogueError = MutableLiveData<YzmApiException>()

    /**
     * 删除聊天记录 结果
     * 结果文件 [Any]
     *
     */
    val deleteResult = MutableLiveData<Any>()
    val deleteError = MutableLiveData<YzmApiException>()


    /**
     * 语音转文字并翻译
     * [voice] 请求的语音内容
     * [from] 上传音频的语言代码
     * [target] 要翻译成的语言代码
     * [format] 语音的格式
     * [chatType] 聊天的类型
     * [groupId] 对话的组id
     *
     */
    fun dialogueTranslate(
        voice: String,
        from: String,
        target: String,
        format: String,
        chatType: Int,
        groupId: Int,
    ) {
        // The target language goes under the key "to". chatType is sent as its string form while
        // groupId stays an Int, so the map holds mixed value types.
        val params = mapOf(
            "voice" to voice,
            "from" to from,
            "to" to target,
            "format" to format,
            "chat_type" to chatType.toString(),
            "group_id" to groupId
        )
        // onSuccess receives the parsed model and onError a YzmApiException. Each writes only its
        // own LiveData, so a failure leaves dialogueResult unchanged and is seen only through
        // dialogueError.
        requestApi {
            request { ApiClient.INSTANCE.apiService.translateByVoice(params) }
            onSuccess {
                dialogueResult.value = it
            }
            onError {
                dialogueError.value = it
            }
        }

    }

    /**
     * 对话翻译的组信息请求
     */
    fun getTranslateByVoiceGroup() {
        requestApi {
            request { ApiClient.INSTANCE.apiService.getTranslateByVoiceGroup() }
            onSuccess {
                groupResult.value = it
            }
            onError {
                groupError.value = it
            }
        }
    }

    /**
     * 图片识别
     * [imageFile] 请求的图片文件
     * [from] 图片的语言:设定的 Language 是代码
     * [to] 要识别文字的翻译语言:设定的 Language 是代码
     * [translate_type] 识别区域的文字内容 的识别模式
     *
     */
    fun photoTranslation(
        imageFile: File,
        from: String,
        to: String,
        translate_type: String
    ) {
        // A missing file returns here without any request, and neither photoResult nor photoError
        // is set, so observers get no signal at all.
        if (!imageFile.exists()) return
        // The cast makes the nullable parse result non-null and throws if parse returns null.
        val imageType = MediaType.parse("image/*") as MediaType
        val imageBody = RequestBody.create(imageType, imageFile)
        // The file is attached as the form field "image", under the file's own name.
        val imagePart =
            MultipartBody.Part.createFormData("image", imageFile.name, imageBody)
        requestApi {
            request {
                val fromBody =
                    RequestBody.create(MediaType.parse("text/plain"), from)
                val toBody = RequestBody.create(MediaType.parse("text/plain"), to)
                // The continue field is fixed to "1" on every picture request. It is sent as plain
                // text, like the from, to and translate-type fields.
                val continueBody =
                    RequestBody.create(MediaType.parse("text/plain"), "1")
                val translateTypeBody =
                    RequestBody.create(MediaType.parse("text/plain"), translate_type)
                ApiClient.INSTANCE.apiService.translateByPicture(imagePart, fromBody, toBody, continueBody, translateTypeBody)
            }
            onSuccess {
                photoResult.value = it
            }
            onError {
                photoError.value = it
            }
        }
    }

    /**
     * 删除聊天记录
     *
     * [chatId] 聊天记录的ID
     *
     */
    fun deleteDialogue(chatId: Int) {
        requestApi {
            request {
                // The request body holds the single key translate_chat_id with the chat id as an
                // Int.
                val map: Map<String, Int> = mapOf(
                    "translate_chat_id" to chatId,
                )
                ApiClient.INSTANCE.apiService.deleteTranslateByVoice(map)
            }
            onSuccess {
                // The result is typed Any, so observers can treat any delivered value only as a
                // sign that the delete succeeded, not read fields from it.
                deleteResult.value = it
            }
            onError {
                deleteError.value = it
            }
        }
    }

}
