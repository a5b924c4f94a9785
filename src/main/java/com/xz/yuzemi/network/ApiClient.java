/*
 * Holds the app's shared networking objects behind three lazy values that are built on first
 * access. The chain runs from a base OkHttp client with timeouts, to an intercepted client derived
 * from it, to the Retrofit ApiService built on that client. Later calls return the same instances.
 */
package com.xz.yuzemi.network;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * OkHttp客户端单例
 */
public final class ApiClient {

    public static final ApiClient INSTANCE = new ApiClient();

    private static final Lazy baseClientLazy = LazyKt.lazy(HttpClientFactory.INSTANCE);

    private static final Lazy interceptedClientLazy = LazyKt.lazy(InterceptedClientFactory.INSTANCE);

    private static final Lazy apiServiceLazy = LazyKt.lazy(RetrofitFactory.INSTANCE);

    private ApiClient() {
        // 禁止外部实例化
    }

    private final OkHttpClient getInterceptedClient() {
        return (OkHttpClient) interceptedClientLazy.getValue();
    }

    // Gives the lazy factories access to the private intercepted client getter.
    public static final OkHttpClient interceptedClientOf(ApiClient apiClient) {
        return apiClient.getInterceptedClient();
    }

    public final OkHttpClient getBaseClient() {
        return (OkHttpClient) baseClientLazy.getValue();
    }

    public final ApiService getApiService() {
        Object value = apiServiceLazy.getValue();
        // Fails with an exception if the lazy factory produced null, so callers always get a
        // non-null service.
        Intrinsics.checkNotNullExpressionValue(value, "<get-apiService>(...)");
        return (ApiService) value;
    }

}
