package com.xz.yuzemi;

import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;


import com.mm.pp.vv.ui.utils.CMPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xz.yuzemi.network.session.UserSession;
import com.xz.yuzemi.network.user.data.YzmUserInfoEntity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.StubServer;

/** Shared steps of the tests: the stub server, waiting for answers, opening pages. */
final class Harness {
    private static StubServer stub;
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    private Harness() {}

    /** The stub server of this test run, on the port of the base url the build gives the app. */
    static synchronized StubServer stub() {
        if (stub == null) {
            try {
                stub = new StubServer(java.net.URI.create(System.getProperty("yzm.api.base")).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            stub.start();
        }
        return stub;
    }

    /** A call to the stub as a tester makes it, outside the app; returns the envelope's data. */
    static JsonObject call(String path, RequestBody body, String token) {
        Request.Builder request = new Request.Builder().url(stub().baseUrl() + path.substring(1)).post(body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject envelope = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (envelope.get("error_code").getAsInt() != 0) {
                throw new AssertionError(envelope.get("error_message").getAsString());
            }
            return envelope.has("data") && envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data") : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static RequestBody json(Map<String, ?> map) {
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
    }

    /** Signs in at the stub with the code it reports and stores the session as the app does. */
    static String loginAs(String phone) {
        call("/common/send_code_check", json(Map.of("phone", phone)), null);
        JsonObject user = call("/common/login/phone/v2", json(Map.of("phone", phone, "code", stub().codeFor(phone))), null);
        String token = user.get("token").getAsString();
        UserSession.instance.setToken(token);
        UserSession.instance.setUserInfo(new Gson().fromJson(user, YzmUserInfoEntity.class));
        return token;
    }

    static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A picture translation of the given type made at the stub, as another device would. */
    static void translatePicture(String token, int type) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "p.jpg", RequestBody.create(MediaType.parse("image/jpeg"), jpeg(40, 30)))
                .addFormDataPart("from", "auto").addFormDataPart("to", "zh").addFormDataPart("paste", "1")
                .addFormDataPart("translate_type", String.valueOf(type)).build();
        call("/video/ai/authTranslateByPicture", body, token);
    }

    /** A zh|en dialogue of the given number of chats, sides taking turns as the app sends them; returns its group id. */
    static int translateDialogue(String token, int chats) {
        int group = call("/video/ai/authGetTranslateByVoiceGroup", json(Map.of()), token).get("group_id").getAsInt();
        for (int i = 0; i < chats; i++) {
            call("/video/ai/authTranslateByVoice", json(Map.of("voice", Base64.getEncoder().encodeToString(new byte[32000]),
                    "from", i % 2 == 0 ? "zh" : "en", "to", i % 2 == 0 ? "en" : "zh", "format", "pcm",
                    "chat_type", String.valueOf(i % 2), "group_id", group)), token);
        }
        return group;
    }

    /** Runs the main looper until the condition holds, as network answers arrive. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in 10 s");
    }

    /** Starts an activity as the system would; {@link #closeAll} ends it after the test. */
    static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Ends the test's activities, so that nothing of theirs hears the next test's events. */
    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** A routed page in the host the navigator starts for it. */
    static CMPageActivity openPage(Intent intent) {
        return start(CMPageActivity.class, intent);
    }

    static Intent pageIntent(String path, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMPageActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        return intent.putExtra("cm_page_path", path);
    }

    /** Lays a list out at the given size, so that its rows have views to click. */
    static void layout(View list, int width, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
    }

    /** The row's view, once the list is laid out large enough to show every row. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        layout(list, 5000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with the id in a window added to the window manager, such as the floating ball's. */
    static View overlay(int id) {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            View found = view.findViewById(id);
            if (found != null && view.getParent() != null) {
                return found;
            }
        }
        return null;
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
