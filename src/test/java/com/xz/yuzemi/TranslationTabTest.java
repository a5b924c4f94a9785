/*
 * Exercises the translation tab of the index screen and the translation-history page against
 * records created through Harness. Each test logs in as its own number, adds dialogue and picture
 * translations with that token, opens the screen, and waits until the history load has filled the
 * list or shown the empty view before asserting rows and the page paths that clicks start. Posting
 * on the translationSuccess channel of LiveEventBus is what makes both lists reload. On the
 * history page, filter position 0 shows every record, 2 the dialogue ones, and 3 and 4 the
 * pictures made with those types, as the assertions read it.
 */
package com.xz.yuzemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.pp.vv.ui.utils.CMPageActivity;
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class TranslationTabTest extends AppTest {

    /** The index screen on the translation tab, once its history has loaded. */
    private static YzmIndexAct openTab() {
        // Switches to the translation tab by its pager button; loading is asynchronous, so waitFor
        // polls until rows exist or the empty view is visible, which covers both an empty and a
        // non-empty history.
        YzmIndexAct index = Harness.start(YzmIndexAct.class, null);
        index.findViewById(R.id.pager_button).performClick();
        Harness.waitFor(() -> index.findViewById(R.id.recycler_view) != null
                && (((RecyclerView) index.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0
                || index.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE));
        return index;
    }

    /**
     * Reads the tv_title text of the row at that position; titles join the language direction and
     * the kind, such as 自动->中文|图片翻译.
     */
    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) Harness.row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void tabShowsTheNewest20AndRowsOpenTheirRecord() {
        String token = Harness.loginAs("13900000001");
        Harness.translateDialogue(token, 5);
        // 1 dialogue, plus 20 type-1 pictures, plus 1 type-3 picture makes 22 records, two more
        // than the tab shows.
        for (int i = 0; i < 20; i++) {
            Harness.translatePicture(token, 1);
        }
        Harness.translatePicture(token, 3);

        YzmIndexAct index = openTab();
        RecyclerView list = index.findViewById(R.id.recycler_view);
        // 22 records but 20 rows, and row 0 is the type-3 picture added last, so the tab keeps the
        // newest 20 with the newest first.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("自动->中文|图片翻译", rowTitle(list, 0));
        assertEquals(View.GONE, index.findViewById(R.id.empty_view).getVisibility());

        // A picture row opens the photo result page with the whole record as the serializable
        // historyModel extra; translate type 3 confirms it is the newest.
        Harness.row(list, 0).performClick();
        Intent result = shadowOf(index).getNextStartedActivity();
        assertEquals("/module_flavors/take_photo_translation_result", result.getStringExtra("cm_page_path"));
        assertEquals(3, ((YzmTranslationHistoryModel) result.getSerializableExtra("historyModel")).getTranslate_type());
    }

    @Test
    public void dialogueRowShowsItsCountAndOpensTheDialogue() {
        String token = Harness.loginAs("13900000002");
        // The second argument of translateDialogue is the dialogue count, which the row shows as
        // 5条对话.
        Harness.translateDialogue(token, 5);
        YzmIndexAct index = openTab();
        RecyclerView list = index.findViewById(R.id.recycler_view);
        assertEquals("中文->英语|对话翻译", rowTitle(list, 0));
        assertEquals("5条对话", ((TextView) Harness.row(list, 0).findViewById(R.id.tv_num)).getText().toString());
        Harness.row(list, 0).performClick();
        assertEquals("/module_flavors/dialogue_translation", shadowOf(index).getNextStartedActivity().getStringExtra("cm_page_path"));
    }

    @Test
    public void emptyHistoryShowsTheEmptyViewAndReloadsOnTranslationSuccess() {
        String token = Harness.loginAs("13900000003");
        YzmIndexAct index = openTab();
        assertEquals(View.VISIBLE, index.findViewById(R.id.empty_view).getVisibility());

        Harness.translatePicture(token, 4);
        // The list reloads on this post, and waitFor then polls for the single screenshot record.
        LiveEventBus.get("translationSuccess").post("");
        RecyclerView list = index.findViewById(R.id.recycler_view);
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("自动->中文|截屏翻译", rowTitle(list, 0));
    }

    @Test
    public void photoButtonAsksForTheCameraOnceThenOnlyTells() {
        Harness.loginAs("13900000004");
        YzmIndexAct index = openTab();
        // Without the camera permission, the first click shows a dialog and requests it;
        // Robolectric records the request as a started activity with the REQUEST_PERMISSIONS
        // action.
        index.findViewById(R.id.take_photo_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(index).getNextStartedActivity().getAction());
        // The second child of the main fragment is taken as the translation tab, and its
        // permission callback is fed directly because no user answers the request under
        // Robolectric.
        androidx.fragment.app.Fragment tab = ((androidx.fragment.app.Fragment) index.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getChildFragmentManager().getFragments().get(1);
        // Request code 1003 with result -1, which is PERMISSION_DENIED, for CAMERA; after that, a
        // click only shows a toast and starts nothing.
        tab.onRequestPermissionsResult(1003, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        index.findViewById(R.id.take_photo_button).performClick();
        assertEquals("使用此功能前需要您先授相机权限。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(index).getNextStartedActivity());

        // Granting through the application shadow makes the next click open the camera translation
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        index.findViewById(R.id.take_photo_button).performClick();
        assertEquals("/module_flavors/take_photo_translation", shadowOf(index).getNextStartedActivity().getStringExtra("cm_page_path"));
    }

    @Test
    public void linksOpenDialogueHistoryAndTheHomeTab() {
        Harness.loginAs("13900000005");
        YzmIndexAct index = openTab();
        index.findViewById(R.id.dialogue_button).performClick();
        assertEquals("/module_flavors/dialogue_translation", shadowOf(index).getNextStartedActivity().getStringExtra("cm_page_path"));
        index.findViewById(R.id.history_button).performClick();
        assertEquals("/module_flavors/translation_history", shadowOf(index).getNextStartedActivity().getStringExtra("cm_page_path"));
        // home_tab switches the index back to the home tab; idling commits the change, and id 0 is
        // the home radio button.
        index.findViewById(R.id.home_tab).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((RadioGroup) index.findViewById(R.id.tab_group)).getCheckedRadioButtonId());
    }

    @Test
    public void historyPageFiltersByType() {
        String token = Harness.loginAs("13900000006");
        Harness.translatePicture(token, 1);
        Harness.translateDialogue(token, 2);
        Harness.translatePicture(token, 4);
        // Opens the history page directly through a page intent with no extra arguments.
        CMPageActivity page = Harness.openPage(Harness.pageIntent("/module_flavors/translation_history", null));
        RecyclerView titles = page.findViewById(R.id.rv_title);
        RecyclerView rows = page.findViewById(R.id.rv_history);
        // Three records: a type-1 picture, a 2-line dialogue and a type-4 screenshot.
        Harness.waitFor(() -> rows.getAdapter().getItemCount() == 3);

        // Filter rows are chosen by position: 2 leaves only the dialogue, 3 matches nothing and
        // shows the empty view, 4 leaves the screenshot, and 0 restores all three.
        Harness.row(titles, 2).performClick();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("中文->英语|对话翻译", rowTitle(rows, 0));
        Harness.row(titles, 3).performClick();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
        Harness.row(titles, 4).performClick();
        assertEquals("自动->中文|截屏翻译", rowTitle(rows, 0));
        Harness.row(rows, 0).performClick();
        assertEquals("/module_flavors/take_photo_translation_result", shadowOf(page).getNextStartedActivity().getStringExtra("cm_page_path"));
        Harness.row(titles, 0).performClick();
        assertEquals(3, rows.getAdapter().getItemCount());

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void historyPageReloadsOnTranslationSuccessKeepingItsFilter() {
        String token = Harness.loginAs("13900000007");
        Harness.translatePicture(token, 4);
        CMPageActivity page = Harness.openPage(Harness.pageIntent("/module_flavors/translation_history", null));
        RecyclerView rows = page.findViewById(R.id.rv_history);
        Harness.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Selects the type-4 filter before the new records arrive.
        Harness.row(page.findViewById(R.id.rv_title), 4).performClick();

        Harness.translatePicture(token, 1);
        Harness.translatePicture(token, 4);
        LiveEventBus.get("translationSuccess").post("");
        // There are now 3 records, 2 of them type 4, so two rows mean the reload kept the type-4
        // filter instead of showing all.
        Harness.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("自动->中文|截屏翻译", rowTitle(rows, 0));
        assertEquals("自动->中文|截屏翻译", rowTitle(rows, 1));
    }
}
