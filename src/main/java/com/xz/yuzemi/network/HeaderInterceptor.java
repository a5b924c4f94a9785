/*
 * Adds authentication and device headers to each outgoing request before passing it down the
 * chain, reading the session token and device identifiers fresh on every call.
 */
package com.xz.yuzemi.network;

import com.mm.pp.vv.ui.utils.DeviceUtils;
import com.xz.yuzemi.network.session.UserSession;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        // Authorization is added only for a non-empty token, for example token abc gives Bearer
        // abc; with an empty token the request goes out without that header.
        if (UserSession.instance.getToken().length() > 0) {
            builder.addHeader("Authorization", Intrinsics.stringPlus("Bearer ", UserSession.instance.getToken()));
        }
        // The http.agent property can be unset, so null becomes an empty header value rather than
        // failing.
        String str = System.getProperty("http.agent");
        if (str == null) {
            str = "";
        }
        builder.addHeader("User-Agent-Platform", str);
        builder.addHeader("platform", "android");
        builder.addHeader("ver", DeviceUtils.getVersion());
        builder.addHeader("qid", DeviceUtils.getQid());
        // Send time in epoch milliseconds, taken for each request rather than once per client.
        builder.addHeader("ClientUpdateTime", String.valueOf(System.currentTimeMillis()));
        builder.addHeader("udi", DeviceUtils.getUdi());
        builder.addHeader("app-id", "YOUR_APP_ID");
        Response proceed = chain.proceed(builder.build());
        return proceed;
    }
}
