package com.xz.yuzemi.network.utils

/**
 * A failed request: the server's error_code and error_message, or -1 and the cause's message
 * when no answer came.
 */
class YzmApiException(val code: Int, val msg: String?) : Exception(msg)
