/*
 * Tests photo translation from the picking page through the result page, checking both the screen
 * and what the stub server recorded. Pictures are written to files in the app's cache. noise gives
 * a JPEG large enough to be compressed, history reads the stub's stored translations with a test's
 * token, and openResult routes to the result page with a file path and a translate type. Where the
 * gallery or camera would deliver a picture, tests call the app's own listener with a prepared
 * file. A few tests log in first so stored rows belong to their phone.
 */
package com.xz.yuzemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.pp.vv.ui.utils.CMPageActivity;
import com.xz.yuzemi.common.LanguageCategories;
import com.xz.yuzemi.common.LanguageConfig;
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryListModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PhotoTest extends AppTest {

    private static File picture(byte[] data) throws IOException {
        // A temp file gets a fresh name, so files of separate tests never collide.
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), data);
        return file;
    }

    /** A picture of random pixels: its JPEG stays large, over Luban's 100 KB threshold. */
    private static byte[] noise(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // The fixed seed gives the same pixels, and so a repeatable file size, on every run.
        Random random = new Random(1);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static JsonArray history(String token) {
        // Index 0 of the returned list is taken as the newest entry, which the language test
        // relies on after its second request.
        return Harness.call("/video/ai/getTranslateHistory", Harness.json(Map.of("translate_type", 0)), token).getAsJsonArray("list");
    }

    private static CMPageActivity openResult(File file, String type) {
        Bundle args = new Bundle();
        args.putString("picFilePath", file.getAbsolutePath());
        args.putString("translate_type", type);
        return Harness.openPage(Harness.pageIntent("/module_flavors/take_photo_translation_result", args));
    }

    @Test
    public void albumPictureIsCompressedUploadedAndShown() throws IOException {
        // Storage is granted up front so the album tap goes on to the picker without the
        // permission dialog that the last test shows.
        String token = Harness.loginAs("13700000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CMPageActivity photo = Harness.openPage(Harness.pageIntent("/module_flavors/take_photo_translation", null));
        assertEquals("中文", ((TextView) photo.findViewById(R.id.language_text)).getText().toString());
        // The album ignores taps within 800 ms of its clock's start; the host's clock starts near 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        photo.findViewById(R.id.album_button).performClick();

        // The gallery is a host program: what it would deliver goes to the app's own listener.
        LocalMedia media = new LocalMedia();
        File chosenFile = picture(noise(640, 480));
        // The size comparison at the end only means something if compression applies, so the
        // input's size is asserted first.
        assertTrue(chosenFile.length() > 100 * 1024);
        media.setRealPath(chosenFile.getAbsolutePath());
        ArrayList<LocalMedia> chosen = new ArrayList<>(List.of(media));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        Harness.waitFor(photo::isFinishing);
        Intent next = shadowOf(photo).getNextStartedActivity();
        // The photo page may start other activities before the result page; each read removes one
        // intent, so the loop skips ahead to the result route.
        while (!"/module_flavors/take_photo_translation_result".equals(next.getStringExtra("cm_page_path"))) {
            next = shadowOf(photo).getNextStartedActivity();
        }
        // The album path marks its translation with type "3".
        assertEquals("3", next.getStringExtra("translate_type"));

        List<Object> done = new ArrayList<>();
        // The observer is registered before the result page opens so an early success event is not
        // missed.
        LiveEventBus.get("translationSuccess").observeForever(done::add);
        CMPageActivity result = Harness.openPage(next);
        Harness.waitFor(() -> !done.isEmpty());
        assertEquals(View.GONE, result.findViewById(R.id.loading_view).getVisibility());
        assertTrue(result.findViewById(R.id.tv_translation).isSelected());
        // The stub stored a type-3 row whose response names the 640x480 size. Its pasteImg url
        // serves the uploaded bytes, and these being fewer than the chosen file shows that the
        // compressed copy was uploaded.
        JsonObject row = history(token).get(0).getAsJsonObject();
        assertEquals(3, row.get("translate_type").getAsInt());
        assertTrue(row.get("response").getAsString().contains("图片 640x480"));
        String upload = JsonParser.parseString(row.get("response").getAsString()).getAsJsonObject().get("pasteImg").getAsString();
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(upload).build()).execute()) {
            assertTrue(served.body().bytes().length < chosenFile.length());
        }
    }

    @Test
    public void cameraPictureOpensTheResultAsAPhotoTranslation() throws Exception {
        CMPageActivity photo = Harness.openPage(Harness.pageIntent("/module_flavors/take_photo_translation", null));
        Fragment page = photo.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The camera is a device: the file it saved goes to the page's own compression listener.
        Class<?> saved = Class.forName(page.getClass().getName() + "$TakePhotoSaveCallback");
        java.lang.reflect.Constructor<?> create = saved.getDeclaredConstructor(page.getClass());
        create.setAccessible(true);
        ((top.zibin.luban.OnCompressListener) create.newInstance(page)).onSuccess(0, picture(Harness.jpeg(30, 20)));
        Intent next = shadowOf(photo).getNextStartedActivity();
        assertEquals("/module_flavors/take_photo_translation_result", next.getStringExtra("cm_page_path"));
        assertEquals("1", next.getStringExtra("translate_type"));
        assertTrue(photo.isFinishing());
    }

    @Test
    public void tapBeforeTheCameraIsSetUpTakesNoPicture() {
        // Resumed, with the camera's answer still queued on the main looper.
        ActivityController<CMPageActivity> controller = Robolectric.buildActivity(CMPageActivity.class,
                Harness.pageIntent("/module_flavors/take_photo_translation", null)).create().start().resume();
        // The looper was not idled, so the camera is not ready and the tap gives the failure
        // toast. This controller is ended here, since it never went through Harness.start.
        controller.get().findViewById(R.id.take_photo_button).performClick();
        assertEquals("拍照失败", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void languageChangeTranslatesTheSameFileAgain() throws IOException {
        String token = Harness.loginAs("13700000002");
        CMPageActivity result = openResult(picture(Harness.jpeg(20, 10)), "1");
        // The first request for the 20x10 picture leaves exactly one history row.
        Harness.waitFor(() -> history(token).size() == 1);
        assertEquals("中文", ((TextView) result.findViewById(R.id.tv_language)).getText().toString());

        // Language index 3 becomes the photo target, and the event asks the page to translate the
        // same file again. A second row appears with "jp" as its target, and the label shows
        // Japanese.
        LanguageConfig.INSTANCE.setTakePhotoTargetLanguage(LanguageCategories.instance.getLanguages().get(3));
        LiveEventBus.get("takePhotoLanguageChange").post("");
        Harness.waitFor(() -> history(token).size() == 2);
        assertEquals("日语", ((TextView) result.findViewById(R.id.tv_language)).getText().toString());
        String response = history(token).get(0).getAsJsonObject().get("response").getAsString();
        assertEquals("jp", JsonParser.parseString(response).getAsJsonObject().get("to").getAsString());

        // Retake finishes the result page and starts the photo page again.
        result.findViewById(R.id.tv_retake).performClick();
        assertTrue(result.isFinishing());
        assertEquals("/module_flavors/take_photo_translation", shadowOf(result).getNextStartedActivity().getStringExtra("cm_page_path"));
    }

    @Test
    public void historyModeShowsTheStoredResultWithoutARequest() {
        String token = Harness.loginAs("13700000003");
        Harness.translatePicture(token, 1);
        YzmTranslationHistoryListModel list = new com.google.gson.Gson().fromJson(
                Harness.call("/video/ai/getTranslateHistory", Harness.json(Map.of()), token), YzmTranslationHistoryListModel.class);
        // The row's response string is parsed into its picture result field before the model is
        // handed to the page.
        list.getList().get(0).setPicResponse(new com.google.gson.Gson().fromJson(list.getList().get(0).getResponse(),
                com.xz.yuzemi.network.yzm.data.YzmTranslationPicResultModel.class));
        Bundle args = new Bundle();
        args.putSerializable("historyModel", list.getList().get(0));
        CMPageActivity result = Harness.openPage(Harness.pageIntent("/module_flavors/take_photo_translation_result", args));
        Harness.waitFor(() -> true);
        assertEquals(View.GONE, result.findViewById(R.id.tv_retake).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.loading_view).getVisibility());
        assertEquals("中文", ((TextView) result.findViewById(R.id.tv_language)).getText().toString());
        // The history still has one row, so showing the stored result sent no new translation.
        assertEquals(1, history(token).size());
    }

    @Test
    public void serverErrorShowsItsMessage() throws IOException {
        Harness.loginAs("13700000004");
        // Text bytes are not a picture; the stub's error message becomes a toast, and loading is
        // hidden.
        CMPageActivity result = openResult(picture("not a picture".getBytes()), "1");
        Harness.waitFor(() -> "无法识别的图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, result.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void refusedStorageShowsItsMessageOnceAsked() {
        CMPageActivity photo = Harness.openPage(Harness.pageIntent("/module_flavors/take_photo_translation", null));
        photo.findViewById(R.id.album_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Fragment page = photo.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Delivers request 1004 with result -1, PackageManager.PERMISSION_DENIED. That closes the
        // dialog and shows the open-permission toast, and a later tap shows the explanation toast
        // instead.
        page.onRequestPermissionsResult(1004, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请打开权限", ShadowToast.getTextOfLatestToast());
        photo.findViewById(R.id.album_button).performClick();
        assertEquals("使用此功能前需要您先授相册、存储权限。", ShadowToast.getTextOfLatestToast());
    }
}
