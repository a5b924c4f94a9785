package com.xz.yuzemi.network.utils

import androidx.annotation.Keep

/**
 * The server's envelope: error_code 0 means success and [data] holds the result.
 */
@Keep
data class YzmApiResponse<T>(
    val error_code: Int = 0,
    val error_message: String? = null,
    val data: T? = null,
)
