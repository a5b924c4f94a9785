/*
 * Holds a user's profile as a serializable data class whose six fields are all nullable and
 * default to null.
 */
package com.xz.yuzemi.network.user.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YzmUserInfoEntity(
    val id: Int? = null,
    val avatar: String? = null,
    var nick_name: String? = null,
    val token: String? = null,
    val phone: String? = null,
    val invitation_code: String? = null,
) : Serializable
