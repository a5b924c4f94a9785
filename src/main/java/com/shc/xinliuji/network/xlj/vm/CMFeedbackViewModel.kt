/*
 * Loads the user's feedback records through requestApi. It publishes either the list or the error
 * on its own LiveData for a page to observe.
 */
package com.shc.xinliuji.network.xlj.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.network.tools.CMApiException
import com.android.network.user.model.CMFeedbackRecordListModel
import com.xz.yuzemi.network.ApiClient
import com.xz.yuzemi.network.requestApi

/**
 * The user's feedback records from the server.
 */
class CMFeedbackViewModel : ViewModel() {
    val recordsLiveData = MutableLiveData<CMFeedbackRecordListModel>()
    val errorLiveData = MutableLiveData<CMApiException>()

    fun fetchRecords() {
        requestApi {
            request { ApiClient.INSTANCE.apiService.getFeedbackRecords() }
            // A null body becomes an empty list, so on success observers get a list they can show
            // as empty.
            onSuccess { recordsLiveData.value = it ?: CMFeedbackRecordListModel(ArrayList()) }
            onError { errorLiveData.value = CMApiException(it.code, it.msg) }
        }
    }
}
