/*
 * Wraps a single image string as a serializable model kept from shrinking.
 */
package com.xz.yuzemi.network.yzm.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YzmTranslationPicReqModel(
    val image: String,
) : Serializable
