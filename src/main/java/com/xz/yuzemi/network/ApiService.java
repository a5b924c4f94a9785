package com.xz.yuzemi.network;

import com.android.network.user.model.CMFeedbackRecordListModel;
import com.xz.yuzemi.network.user.data.YzmUserInfoEntity;
import com.xz.yuzemi.network.utils.YzmApiResponse;
import com.xz.yuzemi.network.yzm.data.YzmDialogueTranslationGroupModel;
import com.xz.yuzemi.network.yzm.data.YzmTranslationDialogueResultModel;
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryListModel;
import com.xz.yuzemi.network.yzm.data.YzmTranslationPicResultModel;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;

import retrofit2.http.Body;

/**
 * Retrofit网络请求接口
 */
public interface ApiService {

    /**
     * 发送验证码验证
     */
    @POST("/common/send_code_check")
    Object sendCodeCheck(@Body Map<String, Object> map, Continuation<YzmApiResponse<Object>> continuation);

    /**
     * 手机号登录
     */
    @POST("/common/login/phone/v2")
    Object loginByPhone(@Body Map<String, Object> map, Continuation<YzmApiResponse<YzmUserInfoEntity>> continuation);

    /**
     * 照片翻译
     */
    @Multipart
    @POST("/video/ai/authTranslateByPicture")
    Object translateByPicture(
            @Part MultipartBody.Part file,
            @Part("from") RequestBody from,
            @Part("to") RequestBody to,
            @Part("paste") RequestBody isPaste,
            @Part("translate_type") RequestBody translateType,
            Continuation<YzmApiResponse<YzmTranslationPicResultModel>> continuation);

    /**
     * 拍照翻译记录
     */
    @POST("/video/ai/getTranslateHistory")
    Object getTranslateHistory(@Body Map<String, Object> map, Continuation<YzmApiResponse<YzmTranslationHistoryListModel>> continuation);

    /**
     * 对比翻译
     */
    @POST("/video/ai/authTranslateByVoice")
    Object translateByVoice(@Body Map<String, Object> map, Continuation<YzmApiResponse<YzmTranslationDialogueResultModel>> continuation);

    /**
     * 对比翻译结果列表
     */
    @POST("/video/ai/authGetTranslateByVoiceGroup")
    Object getTranslateByVoiceGroup(Continuation<YzmApiResponse<YzmDialogueTranslationGroupModel>> continuation);

    /**
     * 对比翻译结果列表删除
     */
    @POST("/video/ai/authTranslateByVoiceDelete")
    Object deleteTranslateByVoice(@Body Map<String, Object> map, Continuation<YzmApiResponse<Object>> continuation);

    /**
     * 拍照翻译记录详情
     */
    @POST("/video/ai/getTranslateHistoryDetail")
    Object getTranslateHistoryDetail(@Body Map<String, Object> map, Continuation<YzmApiResponse<YzmTranslationHistoryListModel>> continuation);

    /**
     * 意见反馈记录
     */
    @POST("/user/feedback/list")
    Object getFeedbackRecords(Continuation<YzmApiResponse<CMFeedbackRecordListModel>> continuation);
}
