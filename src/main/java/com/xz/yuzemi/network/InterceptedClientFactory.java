/*
 * Builds the client Retrofit uses by copying the base client's settings and adding three
 * application interceptors.
 */
package com.xz.yuzemi.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

final class InterceptedClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final InterceptedClientFactory INSTANCE = new InterceptedClientFactory();

    InterceptedClientFactory() {
        super(0);
    }

    @Override
    public final OkHttpClient invoke() {
        // newBuilder keeps the 60-second timeouts and shares the base client's connection pool.
        OkHttpClient.Builder builder = ApiClient.INSTANCE.getBaseClient().newBuilder();
        // Application interceptors see the request in the order added, so these headers are
        // present for the next two, and ResponseInterceptor sits nearest the network.
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new LoggingInterceptor());
        builder.addInterceptor(new ResponseInterceptor());
        return builder.build();
    }
}
