/*
 * Tests the floating translation ball, from the index page's toggle to the overlay service. It
 * covers the overlay and screen-capture permission sequence, a refused capture, tap and region
 * translation stored on the stub server as translate_type 4 history, the long-press language menu
 * writing home's languages, and closing from the overlay. startService builds the service through
 * Robolectric with a 300 by 200 picture, and Harness.overlay finds views in the windows the
 * service adds.
 */
package com.xz.yuzemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.xz.yuzemi.common.LanguageConfig;
import com.xz.yuzemi.service.YzmFloatBallService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.ShadowMediaProjection;

public class FloatBallTest extends AppTest {

    private static JsonArray screenshots(String token) {
        // translate_type 4 lists the screenshot translation history of the token's user.
        return Harness.call("/video/ai/getTranslateHistory", Harness.json(Map.of("translate_type", 4)), token).getAsJsonArray("list");
    }

    /** The screen is a device: the stand-in in stubs/ mirrors a picture to the service's capture. */
    private static ServiceController<YzmFloatBallService> startService() {
        ShadowMediaProjection.show(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        // mediaProjectionData is the extra the index page fills with the capture result, as the
        // first test checks. An empty Intent is enough here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YzmFloatBallService.class)
                .putExtra("mediaProjectionData", new Intent());
        // startCommand delivers the intent with flags 0 and start id 1.
        return Robolectric.buildService(YzmFloatBallService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void toggleAsksForOverlayThenCaptureAndStartsTheService() {
        Harness.loginAs("13400000001");
        // Without overlay permission, the toggle first shows the tips dialog.
        ShadowSettings.setCanDrawOverlays(false);
        YzmIndexAct index = Harness.start(YzmIndexAct.class, null);
        View toggle = index.findViewById(R.id.float_ball_toggle);

        toggle.performClick();
        DialogFragment ask = (DialogFragment) index.getSupportFragmentManager().findFragmentByTag("YzmHomePermissmonsTipsDialog");
        // Cancel leaves the toggle off and the hint on its "turn on" text.
        ask.requireView().findViewById(R.id.btn_cancel).performClick();
        assertFalse(toggle.isSelected());
        assertEquals("点击按钮开启翻译悬浮球", ((TextView) index.findViewById(R.id.hint_text)).getText().toString());

        toggle.performClick();
        ((DialogFragment) index.getSupportFragmentManager().findFragmentByTag("YzmHomePermissmonsTipsDialog"))
                .requireView().findViewById(R.id.btn_confirm).performClick();
        // Confirm opens the system overlay settings screen for a result.
        Intent settings = shadowOf(index).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // Permission is granted before the result arrives, and the result is CANCELED. The app
        // still goes on to capture, so it checks canDrawOverlays rather than the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(index).receiveResult(settings, Activity.RESULT_CANCELED, null);

        Intent capture = shadowOf(index).getNextStartedActivityForResult().intent;
        Intent grant = new Intent().putExtra("token", "granted");
        shadowOf(index).receiveResult(capture, Activity.RESULT_OK, grant);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(YzmFloatBallService.class.getName(), service.getComponent().getClassName());
        // The capture result is passed on unchanged as the service's mediaProjectionData, which
        // the token extra proves.
        assertEquals("granted", ((Intent) service.getParcelableExtra("mediaProjectionData")).getStringExtra("token"));
        assertEquals("悬浮球已启动，可长按展开菜单", ShadowToast.getTextOfLatestToast());

        // Pressing the toggle while the service runs stops it.
        toggle.performClick();
        assertEquals(YzmFloatBallService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void refusedCaptureResetsTheToggle() {
        Harness.loginAs("13400000002");
        ShadowSettings.setCanDrawOverlays(true);
        YzmIndexAct index = Harness.start(YzmIndexAct.class, null);
        index.findViewById(R.id.float_ball_toggle).performClick();
        // A refused capture resets the toggle, shows a toast, and starts no service.
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(index.findViewById(R.id.float_ball_toggle).isSelected());
        assertEquals("拒绝截屏权限将无法使用翻译功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void tapTranslatesTheScreenAndShowsTheResult() {
        String token = Harness.loginAs("13400000003");
        startService();
        Harness.overlay(R.id.tv_ball).performClick();
        Harness.waitFor(() -> Harness.overlay(R.id.iv_result) != null);
        JsonArray rows = screenshots(token);
        assertEquals(1, rows.size());
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // The stored response reports the display's pixel size, not the 300 by 200 picture, so a
        // tap translates the full screen.
        assertTrue(rows.get(0).getAsJsonObject().get("response").getAsString()
                .contains("图片 " + screen.widthPixels + "x" + screen.heightPixels));
        Harness.overlay(R.id.iv_close_result).performClick();
        // Closing the result removes its window from the overlays.
        assertNull(Harness.overlay(R.id.iv_result));
    }

    @Test
    public void menuPicksTheHomeLanguagesAndTranslatesARegion() {
        String token = Harness.loginAs("13400000004");
        // The index page is started first so that its language labels can show what the menu
        // picks.
        YzmIndexAct index = Harness.start(YzmIndexAct.class, null);
        startService();
        Harness.overlay(R.id.tv_ball).performLongClick();
        RecyclerView source = (RecyclerView) Harness.overlay(R.id.rv_source);
        // Source row 3 and target row 0 select jp and en, as the assertions that follow confirm.
        Harness.row(source, 3).performClick();
        RecyclerView target = (RecyclerView) Harness.overlay(R.id.rv_target);
        Harness.row(target, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("jp", LanguageConfig.INSTANCE.getOriginLanguage().getTag());
        assertEquals("en", LanguageConfig.INSTANCE.getTargetLanguage().getTag());
        assertEquals("日语", ((TextView) index.findViewById(R.id.origin_language_view)).getText().toString());
        assertEquals("英语", ((TextView) index.findViewById(R.id.target_language_view)).getText().toString());
        // The picked source row stays marked as selected.
        assertTrue(Harness.row(source, 3).findViewById(R.id.tv_title).isSelected());

        Harness.overlay(R.id.tv_region).performClick();
        View mask = Harness.overlay(R.id.v_region).getRootView();
        // A drag on the mask from (10, 20) to (110, 70) selects a 100 by 50 box, and that size
        // appears in the stored response along with "from":"jp", the language picked above.
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 110, 70, 0));
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 110, 70, 0));
        Harness.overlay(R.id.tv_confirm).performClick();
        Harness.waitFor(() -> Harness.overlay(R.id.iv_result) != null);
        String response = screenshots(token).get(0).getAsJsonObject().get("response").getAsString();
        assertTrue(response, response.contains("图片 100x50"));
        assertTrue(response, response.contains("\"from\":\"jp\""));
    }

    @Test
    public void closeStopsTheServiceAndResetsHomesToggle() {
        Harness.loginAs("13400000005");
        YzmIndexAct index = Harness.start(YzmIndexAct.class, null);
        View toggle = index.findViewById(R.id.float_ball_toggle);
        ShadowSettings.setCanDrawOverlays(true);
        toggle.performClick();
        // Starts from an enabled toggle: overlays are allowed and the capture is granted.
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("点击按钮关闭翻译悬浮球", ((TextView) index.findViewById(R.id.hint_text)).getText().toString());
        // Robolectric does not run started services, so this one is built separately.
        ServiceController<YzmFloatBallService> service = startService();
        Harness.overlay(R.id.tv_ball).performLongClick();
        Harness.overlay(R.id.tv_close).performClick();
        ShadowLooper.idleMainLooper();
        // Close in the menu makes the service stop itself, and the index toggle turns off without
        // another tap.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(toggle.isSelected());
        // stopSelf is only recorded, so the ball's window goes away only when the service is
        // destroyed.
        service.destroy();
        assertNull(Harness.overlay(R.id.tv_ball));
        // The hint returns to its "turn on" text once the service is gone.
        assertEquals("点击按钮开启翻译悬浮球", ((TextView) index.findViewById(R.id.hint_text)).getText().toString());
    }
}
