/*
 * Checks the user-centre tab of the index screen and the pages it opens, for logged-out and
 * logged-in sessions set up through Harness. Tests reach the tab through openUserCentre and click
 * entries with click, which idles the main looper and returns the next started activity;
 * Harness.openPage then opens that intent as a CMPageActivity so the page can be inspected.
 * Posting loginSuccess on LiveEventBus after Harness.loginAs is what refreshes views already on
 * screen. Feedback records are added through Harness.stub(), keyed by phone number. The last test
 * drives the common module_king pages with the same kinds of data.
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
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.CMInformationCollectionDetailModel;
import com.android.model.CMInformationCollectionModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.pp.vv.ui.utils.CMPageActivity;
import com.xz.yuzemi.network.session.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class UserCenterTest extends AppTest {

    /** The index screen on the user-centre tab. */
    private static YzmIndexAct openUserCentre() {
        // Checks the tab with id 2, then waits for the header's name view to exist, because the
        // tab's view appears only after the check.
        YzmIndexAct index = Harness.start(YzmIndexAct.class, null);
        ((RadioGroup) index.findViewById(R.id.tab_group)).check(2);
        Harness.waitFor(() -> index.findViewById(R.id.tv_name) != null);
        // Drains every recorded start so that a test's first getNextStartedActivity sees only what
        // its own clicks started.
        while (shadowOf(index).getNextStartedActivity() != null) {
            // the home tab's login request when logged out
        }
        return index;
    }

    /**
     * Clicks the view, idles the main looper so posted navigation runs, and returns the activity
     * started next, or null when none was.
     */
    private static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutHeaderAsksForLoginAndHidesAccountEntries() {
        YzmIndexAct index = openUserCentre();
        assertEquals("请登录", text(index, R.id.tv_name));
        assertEquals(View.GONE, index.findViewById(R.id.iv_logout).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.v_loginoff).getVisibility());
        // Both the header and the feedback entry send a logged-out user to the login page.
        assertEquals("/module_flavors/login", click(index, R.id.v_head).getStringExtra("cm_page_path"));
        assertEquals("/module_flavors/login", click(index, R.id.v_feedback).getStringExtra("cm_page_path"));
    }

    @Test
    public void loginSuccessRefreshesTheHeaderAndLogOutClearsIt() {
        YzmIndexAct index = openUserCentre();
        Harness.loginAs("13512345678");
        // 13512345678 is shown as its first three and last four digits around four stars:
        // 135****5678.
        LiveEventBus.get("loginSuccess").post("");
        ShadowLooper.idleMainLooper();
        assertEquals("135****5678", text(index, R.id.tv_name));
        assertEquals(View.VISIBLE, index.findViewById(R.id.v_loginoff).getVisibility());

        // Logging out starts the login page, ends the session and resets the header to 请登录 at
        // once, with no event post.
        assertEquals("/module_flavors/login", click(index, R.id.iv_logout).getStringExtra("cm_page_path"));
        assertFalse(UserSession.instance.isLoggedIn());
        assertEquals("请登录", text(index, R.id.tv_name));
    }

    @Test
    public void entriesOpenAgreementPrivacyAndAboutPages() {
        YzmIndexAct index = openUserCentre();
        // The agreement entry opens the secrets page path with the user agreement url; the privacy
        // entry's page loads a url ending in /secret.html into its web view.
        Intent agreement = click(index, R.id.v_agreement);
        assertEquals("/module_mine/index/secrets", agreement.getStringExtra("cm_page_path"));
        assertTrue(agreement.getStringExtra("url").endsWith("/user.html"));
        CMPageActivity page = Harness.openPage(click(index, R.id.v_privacy));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/secret.html"));

        // The about page shows the app name and the version line.
        CMPageActivity about = Harness.openPage(click(index, R.id.v_about));
        assertEquals("悬浮球翻译", text(about, R.id.tv_app_name));
        assertEquals("版本 1.0.0", text(about, R.id.tv_version));
    }

    @Test
    public void contactAndLogoffDialogsCopyTheirAddresses() {
        Harness.loginAs("13512340000");
        YzmIndexAct index = openUserCentre();
        // The logoff entry shows a dialog fragment tagged YzmLogoffDialog; its confirm button
        // copies the service mail address to the system clipboard and shows the toast 复制成功.
        click(index, R.id.v_loginoff);
        DialogFragment logoff = (DialogFragment) index.getSupportFragmentManager().findFragmentByTag("YzmLogoffDialog");
        logoff.requireView().findViewById(R.id.btn_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The contact entry shows its own dialog fragment, found by the tag YzmContactUsDialog.
        click(index, R.id.v_contact);
        assertNotNull(index.getSupportFragmentManager().findFragmentByTag("YzmContactUsDialog"));
    }

    @Test
    public void informationListShowsDeviceRowsAndLoginOnlyRowsAskForLogin() {
        YzmIndexAct index = openUserCentre();
        Intent listIntent = click(index, R.id.v_info);
        CMPageActivity list = Harness.openPage(listIntent);
        RecyclerView rows = list.findViewById(R.id.rv_information);
        // While logged out there are three collection entries: row 0 needs an account, and row 1
        // describes the device.
        assertEquals(3, rows.getAdapter().getItemCount());

        // A login-only row sends a logged-out user to the login page instead of to its detail.
        Harness.row(rows, 0).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(list).getNextStartedActivity();
        assertEquals("/module_flavors/login", login.getStringExtra("cm_page_path"));

        Harness.row(rows, 1).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("/module_flavors/information_detail", detailIntent.getStringExtra("cm_page_path"));
        CMPageActivity detail = Harness.openPage(detailIntent);
        assertEquals("当前设备信息", text(detail, R.id.tv_title));
        RecyclerView detailRows = detail.findViewById(R.id.rv_information_detail);
        // There are six device rows, and row 3 carries the build brand after the 信息内容： prefix.
        assertEquals(6, detailRows.getAdapter().getItemCount());
        String brand = ((TextView) Harness.row(detailRows, 3).findViewById(R.id.tv_des)).getText().toString();
        assertTrue(brand, brand.startsWith("信息内容：" + android.os.Build.BRAND));

        // After login and the event post, the same list activity, without being reopened, sends
        // row 0 to its detail with the informationDetailList extra; its first entry holds the
        // masked phone number.
        Harness.loginAs("13512345678");
        LiveEventBus.get("loginSuccess").post("");
        ShadowLooper.idleMainLooper();
        Harness.row(rows, 0).performClick();
        Intent personal = shadowOf(list).getNextStartedActivity();
        List<?> rowsOfPersonal = (List<?>) personal.getSerializableExtra("informationDetailList");
        assertTrue(((CMInformationCollectionDetailModel) rowsOfPersonal.get(0)).getDes().startsWith("信息内容:135****5678"));
    }

    @Test
    public void thirdPartyListShowsItsEmptyText() {
        YzmIndexAct index = openUserCentre();
        CMPageActivity detail = Harness.openPage(click(index, R.id.v_other_info));
        assertEquals("未与第三方共享个人信息~", text(detail, R.id.tv_nodata_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.v_nodata).getVisibility());
    }

    @Test
    public void feedbackRecordsComeFromTheServerAndOpenTheirDetail() {
        Harness.loginAs("13512349999");
        // Stores a feedback record on the stub server for this phone number, which the record page
        // fetches for the logged-in account.
        Harness.stub().addFeedback("13512349999", "翻译结果很准确");
        YzmIndexAct index = openUserCentre();
        Intent feedback = click(index, R.id.v_feedback);
        assertEquals("/module_flavors/feedback_record", feedback.getStringExtra("cm_page_path"));
        CMPageActivity page = Harness.openPage(feedback);
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // The record list loads asynchronously; once the one record arrives, the empty view is
        // hidden.
        Harness.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, page.findViewById(R.id.empty_view).getVisibility());
        // Opening the row's detail page shows the record's full text.
        Harness.row(rows, 0).performClick();
        CMPageActivity detail = Harness.openPage(shadowOf(page).getNextStartedActivity());
        assertEquals("翻译结果很准确", text(detail, R.id.tv_content));
    }

    @Test
    public void commonPagesListTheSameRecordsAndEntries() {
        Harness.loginAs("13512348888");
        Harness.stub().addFeedback("13512348888", "希望增加更多语言");
        // The common module_king record page uses its own view ids, but opens the same
        // module_flavors detail path.
        CMPageActivity records = Harness.openPage(Harness.pageIntent("/module_king/feedback_record", null));
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        Harness.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("希望增加更多语言", ((TextView) Harness.row(rows, 0).findViewById(R.id.contentView)).getText().toString());
        Harness.row(rows, 0).performClick();
        assertEquals("/module_flavors/feedback_record_detail", shadowOf(records).getNextStartedActivity().getStringExtra("cm_page_path"));
        // A recreated view loads again; another account has no records, so the old rows go too.
        Harness.loginAs("13512347777");
        // commitNow runs each transaction at once, so the detach has torn down the view before the
        // attach builds it anew.
        androidx.fragment.app.FragmentManager pages = records.getSupportFragmentManager();
        pages.beginTransaction().detach(pages.findFragmentById(android.R.id.content)).commitNow();
        pages.beginTransaction().attach(pages.findFragmentById(android.R.id.content)).commitNow();
        Harness.waitFor(() -> ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 0);

        // A single entry with an empty detail list and a false flag is passed as the
        // informationCollectionList argument; clicking it opens the detail page path.
        ArrayList<CMInformationCollectionModel> entries = new ArrayList<>();
        entries.add(new CMInformationCollectionModel("应用信息", new ArrayList<>(), "", false));
        Bundle args = new Bundle();
        args.putSerializable("informationCollectionList", entries);
        CMPageActivity collection = Harness.openPage(Harness.pageIntent("/module_king/information_collection", args));
        RecyclerView list = collection.findViewById(R.id.informationRecyclerView);
        Harness.row(list, 0).performClick();
        assertEquals("/module_flavors/information_detail", shadowOf(collection).getNextStartedActivity().getStringExtra("cm_page_path"));
    }
}
