/*
 * Drives the home activity and the routed pages it opens under Robolectric. Tests cover the
 * redirect to login when no token is set, how the language labels are saved and swapped, the
 * banner's own scrolling, the language picker's search and pick, and each help-centre screen.
 * Routed pages are started by an intent carrying a "cm_page_path" extra, and the test opens them
 * itself through Harness.openPage. So each step reads the intent the previous screen started,
 * checks its extras, then opens it to go on.
 */
package com.xz.yuzemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mm.pp.vv.ui.utils.CMPageActivity;
import com.xz.yuzemi.common.LanguageConfig;
import com.xz.yuzemi.network.session.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class HomeTest extends AppTest {

    /**
     * With a null intent Robolectric builds a default one; Harness.start keeps the controller so
     * the activity can be ended after the test.
     */
    private static YzmIndexAct openIndex() {
        return Harness.start(YzmIndexAct.class, null);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper lets work posted by the click run first. getNextStartedActivity then
     * removes and returns the oldest started intent, or null if the click started none.
     */
    private static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loggedOutHomeOpensLogin() {
        // No token is set, so creating the home activity alone is enough for it to start the login
        // page.
        Intent next = shadowOf(openIndex()).getNextStartedActivity();
        assertEquals("/module_flavors/login", next.getStringExtra("cm_page_path"));
    }

    @Test
    public void labelsShowTheSavedPairAndSwapKeepsIt() {
        // Any token keeps home from routing to login, which the previous test shows happens
        // without one.
        UserSession.instance.setToken("token");
        YzmIndexAct index = openIndex();
        assertEquals("英语", text(index, R.id.origin_language_view));
        assertEquals("中文", text(index, R.id.target_language_view));

        click(index, R.id.swap_button);
        assertEquals("中文", text(index, R.id.origin_language_view));
        // A second home instance reads the pair again, so it shows the swap was saved and not only
        // displayed (English/Chinese becomes Chinese/English).
        YzmIndexAct again = openIndex();
        assertEquals("中文", text(again, R.id.origin_language_view));
        assertEquals("英语", text(again, R.id.target_language_view));
    }

    @Test
    public void bannerScrollsByItself() {
        UserSession.instance.setToken("token");
        ViewPager2 banner = openIndex().findViewById(R.id.banner_pager);
        int first = banner.getCurrentItem();
        // Advancing the looper clock by 3.1 s must move the pager by exactly one item, so one
        // auto-scroll fires in that span and no second one does.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals(first + 1, banner.getCurrentItem());
    }

    @Test
    public void pickerFiltersAndAPickChangesTheHomeLabel() {
        UserSession.instance.setToken("token");
        YzmIndexAct index = openIndex();
        // fromPage 0 and isOrigin false tell the picker it was opened from home for the target
        // slot.
        Intent pickerIntent = click(index, R.id.target_language_view);
        assertEquals("/module_flavors/language_selected", pickerIntent.getStringExtra("cm_page_path"));
        assertEquals(0, pickerIntent.getIntExtra("fromPage", -1));
        assertFalse(pickerIntent.getBooleanExtra("isOrigin", true));

        CMPageActivity picker = Harness.openPage(pickerIntent);
        RecyclerView list = picker.findViewById(R.id.rv_language);
        // The unfiltered list holds 25 languages; "日" leaves 1 and "火星" leaves 0. Typing "日" again
        // restores the single match, so each search filters the full list and not the previous
        // result.
        assertEquals(25, list.getAdapter().getItemCount());
        Harness.type(picker.findViewById(android.R.id.content), R.id.edit_search, "日");
        assertEquals(1, list.getAdapter().getItemCount());
        Harness.type(picker.findViewById(android.R.id.content), R.id.edit_search, "火星");
        assertEquals(0, list.getAdapter().getItemCount());
        Harness.type(picker.findViewById(android.R.id.content), R.id.edit_search, "日");
        // Specs of 0 are UNSPECIFIED; the explicit layout then gives position 0 a view holder to
        // click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        // The pick finishes the picker, saves "jp" as target and updates the still-open home's
        // label without reopening it.
        assertTrue(picker.isFinishing());
        assertEquals("jp", LanguageConfig.INSTANCE.getTargetLanguage().getTag());
        assertEquals("日语", text(index, R.id.target_language_view));
    }

    @Test
    public void helpCentreOpensEachTopicAndContactUs() {
        UserSession.instance.setToken("token");
        Intent help = click(openIndex(), R.id.question_button);
        assertEquals("/module_flavors/home_question", help.getStringExtra("cm_page_path"));
        CMPageActivity helpPage = Harness.openPage(help);

        // The second topic's view sends index 1, counting from 0; the detail page shows that
        // topic's section and hides the others.
        Intent detail = click(helpPage, R.id.v_question2);
        assertEquals(1, detail.getIntExtra("index", -1));
        CMPageActivity detailPage = Harness.openPage(detail);
        assertEquals("翻译悬浮球闪退消失", text(detailPage, R.id.tv_title));
        assertEquals(View.VISIBLE, detailPage.findViewById(R.id.v_question2).getVisibility());
        assertEquals(View.GONE, detailPage.findViewById(R.id.v_question1).getVisibility());
        // With battery optimisation not yet ignored, the tap starts the system request. Once the
        // shadow marks the package as ignored, the same tap only shows the toast for an already
        // granted permission.
        Intent battery = click(detailPage, R.id.tv_setting);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        PowerManager power = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication().getPackageName(), true);
        click(detailPage, R.id.tv_setting);
        assertEquals("已授权", ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, Harness.openPage(click(helpPage, R.id.v_question3)).findViewById(R.id.v_question3).getVisibility());

        // The contact dialog is looked up by its tag. Tapping the contact line copies it to the
        // clipboard, and close removes the fragment once the looper runs.
        click(helpPage, R.id.tv_contact);
        DialogFragment contact = (DialogFragment) helpPage.getSupportFragmentManager().findFragmentByTag("YzmContactUsDialog");
        assertNotNull(contact);
        contact.requireView().findViewById(R.id.phone_or_email).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        contact.requireView().findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(helpPage.getSupportFragmentManager().findFragmentByTag("YzmContactUsDialog") == null);

        // The back arrow finishes the help page itself.
        click(helpPage, R.id.iv_back);
        assertTrue(helpPage.isFinishing());
    }
}
