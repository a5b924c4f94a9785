package com.android.network.tools

/** A failed request of the common pages: the server's code and message. */
class CMApiException(val code: Int, val msg: String?) : Exception(msg)
