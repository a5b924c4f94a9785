/*
 * Tests the dialogue translation page, opened through its route, against the stub server. It
 * covers speech from each side becoming left and right rows plus a server history group, copy and
 * delete from the row menu, play handing the row's speech url to MediaPlayer, short taps and a
 * refused microphone, the language picker, and reopening a saved record. Every test that reads
 * history logs in with its own number, so it sees only its own rows. open stores the page and its
 * list in fields that hold and speakAndSend use.
 */
package com.xz.yuzemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.mm.pp.vv.ui.utils.CMPageActivity;
import com.xz.yuzemi.common.LanguageConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogueTest extends AppTest {
    /**
     * Set by open, or directly when a record is reopened. hold, speakAndSend and the assertions
     * read it.
     */
    private CMPageActivity page;
    private RecyclerView rows;

    /** The microphone is a device: the host's audio stand-in gives 16 kHz silence in real time. */
    @Before
    public void microphone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // At 32 bytes per millisecond, a 3200-byte read sleeps 100 ms. The floor of 1
                    // ms keeps tiny reads from returning at once.
                    Thread.sleep(Math.max(1, sizeInBytes / 32));
                } catch (InterruptedException e) {
                    // An interrupted read reports zero bytes instead of throwing.
                    return 0;
                }
                // Reports the whole request as read and leaves the buffer's bytes untouched.
                return sizeInBytes;
            }
        });
    }

    private void open(Bundle args) {
        page = Harness.openPage(Harness.pageIntent("/module_flavors/dialogue_translation", args));
        rows = page.findViewById(R.id.rv_dialogue);
    }

    /**
     * Press and hold: down, a real sleep so the real-time recorder takes in that much audio, then
     * up. Both events sit at (0, 0), inside the button.
     */
    private void hold(int speakButton, long millis) {
        View button = page.findViewById(speakButton);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching cleared, so callers can still see the
            // interrupt.
            Thread.currentThread().interrupt();
        }
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * 700 ms is long enough to bring up the send bar. expectedRows is the list's total after
     * sending, not the number of new rows.
     */
    private void speakAndSend(int speakButton, int expectedRows) {
        hold(speakButton, 700);
        assertEquals(View.VISIBLE, page.findViewById(R.id.v_translation).getVisibility());
        page.findViewById(R.id.tv_translation).performClick();
        Harness.waitFor(() -> rows.getAdapter().getItemCount() == expectedRows);
    }

    private static JsonArray history(String token) {
        // translate_type 2 asks the server for the dialogue history groups of the token's user.
        return Harness.call("/video/ai/getTranslateHistory", Harness.json(Map.of("translate_type", 2)), token).getAsJsonArray("list");
    }

    @Test
    public void exchangesFromEachSideGiveLeftAndRightRowsAndAHistoryGroup() {
        String token = Harness.loginAs("13600000001");
        // RECORD_AUDIO must be granted before the first press, or the press shows the permission
        // path instead of recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        open(null);
        assertEquals("中文", ((TextView) page.findViewById(R.id.tv_origin)).getText().toString());
        assertEquals("按住说中文", ((TextView) page.findViewById(R.id.tv_speak_left)).getText().toString());

        speakAndSend(R.id.tv_speak_left, 1);
        speakAndSend(R.id.tv_speak_right, 2);
        // View type 0 marks a row spoken on the left, and 1 a row spoken on the right.
        assertEquals(0, rows.getAdapter().getItemViewType(0));
        assertEquals(1, rows.getAdapter().getItemViewType(1));
        String source = ((TextView) Harness.row(rows, 0).findViewById(R.id.tv_origin)).getText().toString();
        // The server describes the upload by its length with one decimal and the speaker's tag, so
        // a 700 ms hold must come out under one second and tagged zh.
        assertTrue(source, source.matches("0\\.\\d秒的语音（zh）"));
        String target = ((TextView) Harness.row(rows, 1).findViewById(R.id.tv_target)).getText().toString();
        // A right-side utterance is translated into zh, the left side's language.
        assertTrue(target, target.startsWith("[zh] "));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_again).getVisibility());

        JsonArray groups = history(token);
        // Both exchanges land in a single history group whose total counts the two rows.
        assertEquals(1, groups.size());
        assertEquals(2, groups.get(0).getAsJsonObject().get("total").getAsInt());
    }

    @Test
    public void menuCopiesAndDeletesOnTheServerAndAgainClears() {
        String token = Harness.loginAs("13600000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        open(null);
        speakAndSend(R.id.tv_speak_left, 1);
        speakAndSend(R.id.tv_speak_left, 2);

        // The row menu is a PopupWindow. Copy puts source and translation on the clipboard
        // separated by a newline, with the translation carrying the server's [en] prefix.
        Harness.row(rows, 0).findViewById(R.id.iv_operation).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.v_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("\n[en] "));

        Harness.row(rows, 0).findViewById(R.id.iv_operation).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.v_delete).performClick();
        // Delete reaches the server as well: the list drops to one row, and the group's total
        // drops with it.
        Harness.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, history(token).get(0).getAsJsonObject().get("total").getAsInt());

        // Again empties the list and shows the no-data view. The next exchange then opens a second
        // history group.
        page.findViewById(R.id.tv_again).performClick();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.v_nodata).getVisibility());
        speakAndSend(R.id.tv_speak_right, 1);
        assertEquals(2, history(token).size());
    }

    @Test
    public void playFetchesTheRowsSpeech() {
        String token = Harness.loginAs("13600000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer the app creates is collected, and any data source is given a 1000 ms
        // duration so setting it succeeds.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        open(null);
        speakAndSend(R.id.tv_speak_left, 1);
        Harness.row(rows, 0).findViewById(R.id.iv_play).performClick();
        String response = history(token).get(0).getAsJsonObject().get("response").getAsString();
        // The stored response is JSON held in a string, and its target_tts field is the speech url
        // the last player must have as its source.
        String tts = new Gson().fromJson(response, com.google.gson.JsonObject.class).get("target_tts").getAsString();
        assertEquals(DataSource.toDataSource(tts), shadowOf(players.get(players.size() - 1)).getDataSource());
    }

    @Test
    public void shortTapOffersNoSendAndRefusedMicShowsItsMessage() {
        Harness.loginAs("13600000004");
        // RECORD_AUDIO is not granted yet, so a press shows a dialog first.
        open(null);
        hold(R.id.tv_speak_left, 10);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Fragment fragment = page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Delivers a refusal straight to the page fragment: request code 1005 with -1,
        // PackageManager.PERMISSION_DENIED.
        fragment.onRequestPermissionsResult(1005, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertEquals("请打开权限", ShadowToast.getTextOfLatestToast());
        // After the refusal, a press shows a toast instead of the dialog.
        hold(R.id.tv_speak_left, 10);
        assertEquals("使用此功能前需要您先授录音权限。", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With permission granted, a 100 ms hold is too short for the send bar to appear.
        hold(R.id.tv_speak_left, 100);
        assertEquals(View.GONE, page.findViewById(R.id.v_translation).getVisibility());
        // A press the system cancels ends the recording like a release.
        View left = page.findViewById(R.id.tv_speak_left);
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertEquals(View.GONE, page.findViewById(R.id.v_speaking).getVisibility());
    }

    @Test
    public void pickerChangesTheDialoguePairAndLeavesHomes() {
        // Home's target is recorded so the test can show that the picker leaves it alone.
        String homeTarget = LanguageConfig.INSTANCE.getTargetLanguage().getTag();
        open(null);
        page.findViewById(R.id.tv_target).performClick();
        Intent pickerIntent = shadowOf(page).getNextStartedActivity();
        // fromPage 2 tells the picker that the dialogue page opened it.
        assertEquals(2, pickerIntent.getIntExtra("fromPage", -1));
        CMPageActivity picker = Harness.openPage(pickerIntent);
        RecyclerView list = picker.findViewById(R.id.rv_language);
        // The full list has 44 languages. After the search text is typed, row 0 is the match that
        // gets picked.
        assertEquals(44, list.getAdapter().getItemCount());
        Harness.type(picker.findViewById(android.R.id.content), R.id.edit_search, "日");
        Harness.row(list, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("日语", ((TextView) page.findViewById(R.id.tv_target)).getText().toString());
        // LanguageConfig keeps the dialogue pair (getTarget) apart from home's pair
        // (getTargetLanguage).
        assertEquals("jp", LanguageConfig.INSTANCE.getTarget().getTag());
        assertEquals(homeTarget, LanguageConfig.INSTANCE.getTargetLanguage().getTag());
    }

    @Test
    public void recordOpensFromItsRowWithItsSidesWithoutSpeaking() {
        String token = Harness.loginAs("13600000005");
        // Seeds a four-row dialogue record on the server for this user.
        Harness.translateDialogue(token, 4);
        YzmIndexAct index = Harness.start(YzmIndexAct.class, null);
        index.findViewById(R.id.pager_button).performClick();
        // The history list loads asynchronously, so the test waits until it holds the one seeded
        // group.
        Harness.waitFor(() -> index.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) index.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        Harness.row(index.findViewById(R.id.recycler_view), 0).performClick();
        // The started intent goes through a Parcel and back, so the history model is marshalled as
        // in a real launch instead of shared as the same object.
        Parcel parcel = Parcel.obtain();
        shadowOf(index).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        page = Harness.openPage(Intent.CREATOR.createFromParcel(parcel));
        rows = page.findViewById(R.id.rv_dialogue);
        Harness.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // A reopened record hides the speak bar and keeps its own sides, with the last row on the
        // right.
        assertEquals(View.GONE, page.findViewById(R.id.v_speak).getVisibility());
        assertEquals("中文", ((TextView) page.findViewById(R.id.tv_origin)).getText().toString());
        assertEquals("英语", ((TextView) page.findViewById(R.id.tv_target)).getText().toString());
        assertEquals(1, rows.getAdapter().getItemViewType(3));
    }
}
