package com.xz.yuzemi.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final class RetrofitFactory extends Lambda<ApiService> implements Function0<ApiService> {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    RetrofitFactory() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Uses the intercepted client so every call gets the added headers and the response
        // rewrite.
        builder.client(ApiClient.interceptedClientOf(ApiClient.INSTANCE));
        // Retrofit requires a trailing "/"; service paths start with "/", so they resolve from the
        // host root.
        // The system property "yzm.api.base" points the app at another server, such as the stub.
        builder.baseUrl(System.getProperty("yzm.api.base", "https://api.service.example/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit.create(ApiService.class);
    }
}
