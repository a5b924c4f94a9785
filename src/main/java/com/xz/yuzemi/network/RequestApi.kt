package com.xz.yuzemi.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xz.yuzemi.network.utils.YzmApiException
import com.xz.yuzemi.network.utils.YzmApiResponse
import kotlinx.coroutines.launch

/**
 * One server call, an ApiService method, with what to do with its answer.
 */
class ApiRequest<T> {
    internal var call: (suspend () -> YzmApiResponse<T>)? = null
    internal var success: (T?) -> Unit = {}
    internal var error: (YzmApiException) -> Unit = {}

    fun request(block: suspend () -> YzmApiResponse<T>) {
        call = block
    }

    fun onSuccess(block: (T?) -> Unit) {
        success = block
    }

    fun onError(block: (YzmApiException) -> Unit) {
        error = block
    }
}

/**
 * Runs the call in the view model's scope; the callbacks run on the main thread: onSuccess with
 * the data when error_code is 0, onError otherwise or when the call fails.
 */
fun <T> ViewModel.requestApi(block: ApiRequest<T>.() -> Unit) {
    val request = ApiRequest<T>().apply(block)
    val call = request.call ?: return
    viewModelScope.launch {
        val response = try {
            call()
        } catch (e: Exception) {
            request.error(YzmApiException(-1, e.message))
            return@launch
        }
        if (response.error_code == 0) {
            request.success(response.data)
        } else {
            request.error(YzmApiException(response.error_code, response.error_message))
        }
    }
}
