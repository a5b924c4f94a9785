/*
 * Logs two lines per HTTP call through OkHttp's interceptor chain: one before the request goes on
 * and one after the response returns, with the elapsed time.
 */
package com.xz.yuzemi.network;

import com.mm.pp.vv.ui.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and url, and the answer's code and time taken.
 */
public final class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Taken before proceed, so the time covers the rest of the chain and the network exchange.
        long start = System.nanoTime();
        LogUtils.INSTANCE.d("--> " + request.method() + " " + request.url());
        // If proceed throws, the exception propagates and no closing line is logged.
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 and truncated: 2,700,000 ns logs as 2 ms.
        LogUtils.INSTANCE.d("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
        return response;
    }
}
