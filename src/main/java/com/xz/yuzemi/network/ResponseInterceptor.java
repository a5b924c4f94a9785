/*
 * Normalizes server replies. After the request is sent, it reads the JSON body, and when
 * error_code is 400 it replaces the body with just the code and message. Other bodies are passed
 * on with their text unchanged.
 */
package com.xz.yuzemi.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // A request carrying the header skipCheckLogin with value true gets its response back
        // untouched and unread.
        boolean skipCheckLogin = Intrinsics.areEqual(request.header("skipCheckLogin"), "true");
        Response response = chain.proceed(request);
        if (skipCheckLogin){
            return response;
        }
        ResponseBody responseBody = response.body();

        // string() consumes the body, so a new body must be built below even when the text is
        // unchanged.
        String bodyString = responseBody == null ? null : responseBody.string();
        try{
            JSONObject jsonObject = new JSONObject(bodyString);
            // optInt yields 0 when error_code is absent, so a body without that key is never
            // rewritten.
            int errorCode = jsonObject.optInt("error_code");
            String errorMessage = jsonObject.optString("error_message");
            // Example: a body with error_code 400, error_message x and a data object becomes one
            // with only error_code 400 and error_message x.
            if (400 == errorCode){
                Map<String, Object> object = new LinkedHashMap();
                object.put("error_code", errorCode);
                object.put("error_message", errorMessage);

                // 将Map对象转换为JSON字符串
                Gson gson = new Gson();
                bodyString = gson.toJson(object);
            }
        }catch(Exception exception){
            // Non-JSON text makes the JSONObject constructor throw; the error is printed and the
            // original string is kept.
            exception.printStackTrace();
        }
        ResponseBody newResponseBody = ResponseBody.create(responseBody != null ? responseBody.contentType() : null, bodyString);
        Response newResponse = response.newBuilder().body(newResponseBody).build();
        return newResponse;
    }
}
