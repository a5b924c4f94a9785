/*
 * Runs phone login in two steps: sendSmsCode posts the phone number and publishes the response to
 * smsResult, then phoneLogin posts phone and code, saves the returned entity and its token in
 * UserSession, and publishes it to userInfo. Both requests go through requestApi. Failures only
 * show a toast on the current activity, so the LiveData fields change only on success.
 */
package com.xz.yuzemi.network.user.vm

import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mm.pp.vv.ui.utils.CMBaseActivity
import com.xz.yuzemi.network.ApiClient
import com.xz.yuzemi.network.requestApi
import com.xz.yuzemi.network.session.UserSession
import com.xz.yuzemi.network.user.data.YzmUserInfoEntity

class YzmUserViewModel : ViewModel() {

    /**
     * Typed Any?, so it holds whatever the SMS endpoint returns, including null.
     */
    val smsResult = MutableLiveData<Any?>()
    val userInfo = MutableLiveData<YzmUserInfoEntity?>()

    fun sendSmsCode(phone: String) {
        val map = mapOf("phone" to phone)
        requestApi {
            request { ApiClient.INSTANCE.apiService.sendCodeCheck(map) }
            onSuccess { smsResult.value = it }
            onError {
                val toast = Toast.makeText(
                    CMBaseActivity.Companion.getCurrentActivity(),
                    it.msg,
                    Toast.LENGTH_SHORT,
                )
                // Places the toast 300 pixels above the bottom edge.
                toast.setGravity(Gravity.BOTTOM, 0, 300)
                toast.show()
            }
        }
    }

    fun phoneLogin(phone: String?, code: String?) {
        val map = mapOf(
            "phone" to phone,
            "code" to code,
        )
        requestApi {
            request { ApiClient.INSTANCE.apiService.loginByPhone(map) }
            onSuccess {
                // A null entity is ignored, so neither the session nor userInfo changes.
                it?.let {
                    // The session is written before userInfo is set, so observers of userInfo can
                    // already read the token from UserSession.
                    UserSession.instance.token = it.token ?: ""
                    UserSession.instance.userInfo = it
                    userInfo.value = it
                }
            }
            onError {
                val toast = Toast.makeText(
                    CMBaseActivity.Companion.getCurrentActivity(),
                    it.msg,
                    Toast.LENGTH_SHORT,
                )
                toast.setGravity(Gravity.BOTTOM, 0, 300)
                toast.show()
            }
        }
    }

}
