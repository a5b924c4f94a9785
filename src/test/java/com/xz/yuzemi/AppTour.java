/*
 * Runs one scripted walk through the app under Robolectric. It goes through the splash and
 * agreement dialog, the index page, a login with the code the stub server issued, the three tabs,
 * and then the float ball from overlay grant to its result overlay. show is called at each step:
 * it flushes the main looper, prints the visible texts and saves a numbered PNG. next picks the
 * page intents each activity started. Harness supplies starting, typing, waiting and the server.
 */
package com.xz.yuzemi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xz.yuzemi.service.YzmFloatBallService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.ShadowMediaProjection;

/**
 * The README's start: the app from its launcher activity, against the stub server, tapped through
 * as a user would; prints what each screen shows and writes a screenshot of it to target/tour.
 * Not one of the tests: run it with -Dtest=AppTour.
 */
public class AppTour extends AppTest {
    /**
     * Screenshot counter, incremented before use so the first file is numbered 01.
     */
    private int shot;

    /**
     * Depth-first walk that gathers non-empty texts of visible views. A hidden group skips its
     * whole subtree, and newlines become spaces so each text prints as one entry.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void show(String screen, View root) {
        // Runs pending main-looper work first, so posted text updates show in both the printout
        // and the drawing.
        ShadowLooper.idleMainLooper();
        List<String> out = new ArrayList<>();
        texts(root, out);
        System.out.println("== " + screen + ": " + String.join(" | ", out));
        File dir = new File("target/tour");
        dir.mkdirs();
        // A view not yet laid out reports width 0, and createBitmap rejects a zero size, so an
        // unmeasured view is drawn on 480 by 800.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter prefixes the name: login is the fourth shot, so it becomes 04-login.png.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, screen));
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            System.out.println("   screenshot " + png.getPath());
        } catch (IOException | RuntimeException e) {
            System.out.println("   no screenshot: " + e);
        }
    }

    private static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Pops started intents until one carries the given cm_page_path extra; a null path takes the
     * very next one. Intents passed over are consumed, and null comes back when none match.
     */
    private static Intent next(Activity activity, String path) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && path != null && !path.equals(intent.getStringExtra("cm_page_path")));
        return intent;
    }

    @Test
    public void tour() {
        YzmSplashAct splash = Harness.start(YzmSplashAct.class, null);
        show("splash", content(splash));
        Dialog agreement = ShadowDialog.getLatestDialog();
        show("agreement-dialog", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.tv_agree).performClick();
        // Advances the looper clock by 1.5 s, so delayed work posted after agreeing has run before
        // the splash's started intent is read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        YzmIndexAct index = Harness.start(YzmIndexAct.class, next(splash, null));
        show("index-home", content(index));
        // The login page is found among the intents the index activity started, skipping any
        // others.
        Intent loginIntent = next(index, "/module_flavors/login");
        com.mm.pp.vv.ui.utils.CMPageActivity login = Harness.openPage(loginIntent);
        show("login", content(login));
        String phone = "13800138000";
        Harness.type(content(login), R.id.phone_edt, phone);
        login.findViewById(R.id.get_code).performClick();
        // The code is read back from the stub server once the request has reached it, then typed
        // into the form.
        Harness.waitFor(() -> Harness.stub().codeFor(phone) != null);
        login.findViewById(R.id.checkbox).performClick();
        Harness.type(content(login), R.id.code_edt, Harness.stub().codeFor(phone));
        login.findViewById(R.id.login_btn).performClick();
        // The login page finishing marks success. The toast is only printed, not checked.
        Harness.waitFor(login::isFinishing);
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        show("index-home-logged-in", content(index));

        RadioGroup tabs = index.findViewById(R.id.tab_group);
        // RadioGroup.check takes a view id, so this relies on the tab buttons having ids 0, 1 and
        // 2.
        tabs.check(1);
        // The translation tab's list appears asynchronously, so the tour waits for it instead of
        // idling once.
        Harness.waitFor(() -> index.findViewById(R.id.recycler_view) != null);
        show("index-translation", content(index));
        tabs.check(2);
        ShadowLooper.idleMainLooper();
        show("index-user-centre", content(index));

        tabs.check(0);
        ShadowLooper.idleMainLooper();
        // With overlays already allowed, the toggle goes straight to the screen-capture request,
        // which the next line answers with RESULT_OK.
        ShadowSettings.setCanDrawOverlays(true);
        index.findViewById(R.id.float_ball_toggle).performClick();
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // Robolectric only records started services, so the recorded intent is replayed into a
        // service built here.
        Intent ball = shadowOf(index.getApplication()).getNextStartedService();
        // The current index screen is drawn into a bitmap and given to ShadowMediaProjection as
        // the picture the service's capture returns.
        Bitmap screen = Bitmap.createBitmap(content(index).getWidth(), content(index).getHeight(), Bitmap.Config.ARGB_8888);
        content(index).draw(new Canvas(screen));
        ShadowMediaProjection.show(screen);
        Robolectric.buildService(YzmFloatBallService.class, ball).create().startCommand(0, 1);
        Harness.overlay(R.id.tv_ball).performClick();
        Harness.waitFor(() -> Harness.overlay(R.id.iv_result) != null);
        View result = Harness.overlay(R.id.iv_result).getRootView();
        // The result window has no size of its own here, so it is laid out at the captured
        // screen's size. The wait then lasts until the result image is as wide as that bitmap.
        Harness.layout(result, screen.getWidth(), screen.getHeight());
        Harness.waitFor(() -> ((ImageView) Harness.overlay(R.id.iv_result)).getDrawable().getIntrinsicWidth() == screen.getWidth());
        show("float-ball-result", result);
    }
}
