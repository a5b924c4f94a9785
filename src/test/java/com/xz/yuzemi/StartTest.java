/*
 * Drives the launch flow under Robolectric: the splash screen's consent dialog on a first launch,
 * its agreement link, the refusal dialog and the skip on a later launch, then the index screen's
 * three tabs and its two-press back handling. Each test starts an activity through Harness, clicks
 * views, idles the main looper so posted work runs, and reads the activity Robolectric recorded as
 * started next. Consent is read and set through the shared AgreementState singleton, so what a
 * splash does depends on that value when it starts.
 */
package com.xz.yuzemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mm.pp.vv.ui.utils.AgreementState;
import com.mm.pp.vv.ui.utils.CMPageActivity;
import com.xz.yuzemi.ui.YzmHomeFragment;
import com.xz.yuzemi.ui.YzmMoreTranslationFragment;
import com.xz.yuzemi.ui.usercenter.YzmUserCenterFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class StartTest extends AppTest {

    /**
     * Checks that the most recent dialog is still showing, clicks the view, then runs main-looper
     * work due within 1500 ms so delayed navigation after the click has happened before the caller
     * reads the next started activity.
     */
    private static Dialog clickInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return dialog;
    }

    @Test
    public void firstLaunchAgreeRecordsItAndOpensIndex() {
        YzmSplashAct splash = Harness.start(YzmSplashAct.class, null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_private_content);
        assertTrue(content.getText().toString().startsWith("欢迎来到悬浮球翻译！"));

        clickInLatestDialog(R.id.tv_agree);

        assertTrue(AgreementState.INSTANCE.isAgreed());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(YzmIndexAct.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        YzmSplashAct splash = Harness.start(YzmSplashAct.class, null);
        clickInLatestDialog(R.id.tv_user_agreement);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(CMPageActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/agreements/user.html"));

        CMPageActivity host = Harness.start(CMPageActivity.class, page);
        WebView web = host.findViewById(R.id.web_view);
        assertEquals(page.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void disagreeStaysUnlessTheRefusalDialogProceeds() {
        YzmSplashAct splash = Harness.start(YzmSplashAct.class, null);
        clickInLatestDialog(R.id.tv_disagree);
        // Exiting from the refusal dialog leaves the splash in place: no activity started, consent
        // still unset, and the splash not finishing.
        clickInLatestDialog(R.id.tv_exit);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(AgreementState.INSTANCE.isAgreed());
        assertFalse(splash.isFinishing());

        // A fresh splash shows the consent dialog again, and agreeing from the refusal dialog goes
        // on to the index just as the first dialog's agree button does.
        YzmSplashAct again = Harness.start(YzmSplashAct.class, null);
        clickInLatestDialog(R.id.tv_disagree);
        clickInLatestDialog(R.id.tv_agree);
        assertEquals(YzmIndexAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // With consent already recorded, no dialog is created, and the index starts only once
        // main-looper work due within 1500 ms has run.
        AgreementState.INSTANCE.setAgreed(true);
        YzmSplashAct splash = Harness.start(YzmSplashAct.class, null);
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(YzmIndexAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page that hw_main_pager shows. */
    private static Class<?> shownPage(YzmIndexAct index) {
        // Runs pending main-looper work first so fragment transactions from a tab change are
        // committed before the fragments are read; the result is null when no visible child sits
        // in hw_main_pager.
        ShadowLooper.idleMainLooper();
        Fragment main = index.getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page.getId() == R.id.hw_main_pager && page.isVisible()) {
                return page.getClass();
            }
        }
        return null;
    }

    @Test
    public void indexShowsTheTabs() {
        YzmIndexAct index = Harness.start(YzmIndexAct.class, null);
        RadioGroup tabs = index.findViewById(R.id.tab_group);
        assertEquals(3, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(YzmHomeFragment.class, shownPage(index));
        index.findViewById(R.id.pager_button).performClick();
        assertEquals(YzmMoreTranslationFragment.class, shownPage(index));
        // check takes a view id; the tab buttons' ids are 0 to 2, matching their positions, as the
        // later check(0) back to the home page shows.
        tabs.check(2);
        assertEquals(YzmUserCenterFragment.class, shownPage(index));
        tabs.check(0);
        assertEquals(YzmHomeFragment.class, shownPage(index));

        // Drains any activity already recorded so the null check after the first back press sees
        // only what that press started.
        shadowOf(index).getNextStartedActivity();
        index.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(index).getNextStartedActivity());
        // The second press goes to the launcher through a HOME-category intent instead of
        // finishing the activity.
        index.onBackPressed();
        assertTrue(shadowOf(index).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(index.isFinishing());
    }
}
