/*
 * Drives PlayUrlActivity under Robolectric through its stream list, add dialog, player controls,
 * favourites, search, rename, delete and lifecycle, reading fields the activity exposes such as
 * mListViewStream, mStreamList, mDb and mMediaPlayer. Each test builds a fresh activity through
 * start(), which registers URL with ShadowMediaPlayer before setup so the stream can prepare
 * without a network. The add and tapAdd helpers fill whatever dialog was shown last, so the add
 * dialog must be open first: it shows on launch, or after a tap on add_new_stream. The main looper
 * is paused, so posted work and time only advance when a test idles or polls it.
 */
package com.example.webtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.webtools.background.BackgroundHelper;
import com.example.webtools.model.StreamObject;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class PlayUrlActivityTest {
    /**
     * Every test adds this URL, the one source start() registers with media info.
     */
    private static final String URL = "http://localhost/test.mp3";

    /**
     * Sets a banner ad unit id on the application before the activity is built, registers the
     * media, runs the activity through create, start and resume, then drains the main looper so
     * work posted during startup has run. It returns the controller so lifecycle tests can later
     * pause, stop and restart the same activity.
     */
    private static ActivityController<PlayUrlActivity> start() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setBannerAdUnitId("banner-id");
        // The media lasts 3,900,000 ms with no preparation delay; 3,900,000 ms is 65 minutes,
        // which the duration label renders as 1:05:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(3900000, 0));
        ActivityController<PlayUrlActivity> controller = Robolectric.buildActivity(PlayUrlActivity.class).setup();
        idle();
        return controller;
    }

    private static PlayUrlActivity open() {
        return start().get();
    }

    private static void idle() {
        // Runs everything already due on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the open add dialog and taps Add. */
    private static Dialog tapAdd(String url, String name) {
        // The add dialog is taken as the most recently shown dialog, so this only fills the right
        // one when no other dialog has been shown since.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_stream)).setText(url);
        ((EditText) dialog.findViewById(R.id.edt_stream_name)).setText(name);
        dialog.findViewById(R.id.add).performClick();
        return dialog;
    }

    /** Fills the open add dialog, taps Add and waits for PlayTask to finish. */
    private static Dialog add(String url, String name) throws InterruptedException {
        Dialog dialog = tapAdd(url, name);
        // If Add started playback, a progress dialog is now the latest. If validation kept the add
        // dialog open, as with a blank URL, the latest is still that dialog and the loop below
        // never runs.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits at most 100 rounds of 50 ms, about 5 s, so a task that never finishes ends the
        // wait instead of hanging the test; the loop stops as soon as the progress dialog is
        // hidden.
        for (int i = 0; i < 100 && progress != dialog && progress.isShowing(); i++) {
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(50);
            idle();
        }
        return dialog;
    }

    private static int icon(ImageView v) {
        // Compares icons by the drawable resource they were created from rather than by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static StreamObject first(PlayUrlActivity a) {
        return (StreamObject) a.mListViewStream.getAdapter().getItem(0);
    }

    /**
     * Finds a row by the URL it shows rather than by its position. It idles first so the list has
     * rebuilt its child views after a change. Only rows attached as children are searched, so a
     * row scrolled off screen is reported as missing.
     */
    private static View row(PlayUrlActivity a, String url) {
        idle();
        ListView list = a.mListViewStream;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (url.equals(((TextView) row.findViewById(R.id.stream_url)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + url);
    }

    private static Menu menu(PlayUrlActivity a) {
        // The toolbar is found under appcompat's action_bar id; its menu carries the favourites
        // and search items.
        return ((Toolbar) a.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    @Test
    public void startsWithSeededListBackgroundBannerAndAddDialog() {
        // Background index 2 is stored before launch, and the assertion below expects it to appear
        // as bg_3.
        BackgroundHelper.setBackgroundIndentify(RuntimeEnvironment.getApplication(), 2);
        PlayUrlActivity a = open();
        // 95 streams are seeded before anything is added, with "Radio 999" in the first position.
        assertEquals(95, a.mListViewStream.getAdapter().getCount());
        assertEquals("Radio 999", first(a).getName());
        assertEquals(R.drawable.bg_3, shadowOf(a.findViewById(R.id.play_url_layout).getBackground()).getCreatedFromResId());
        LinearLayout ads = (LinearLayout) a.findViewById(R.id.ll_ads);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // The window is laid out so the list and ad heights are real values; views that have not
        // been laid out report a height of zero.
        Phone.layOut(a.getWindow().getDecorView(), View.MeasureSpec.EXACTLY);
        assertTrue(a.mListViewStream.getHeight() > ads.getHeight());
        // The add dialog opens on launch, and play/pause and seeking stay disabled until a stream
        // has prepared.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.mPlayPauseToggle.isEnabled());
        assertFalse(a.mSeekbarProgress.isEnabled());
    }

    @Test
    public void addSavesPlaysAndSelectsTheStream() throws Exception {
        PlayUrlActivity a = open();
        // An empty name is stored as "Unknown stream". The new stream is appended at index 95
        // after the seeded ones, saved to the database, selected and playing.
        Dialog dialog = add(URL, "");
        assertFalse(dialog.isShowing());
        assertEquals(96, a.mStreamList.size());
        assertEquals("Unknown stream", a.mStreamList.get(95).getName());
        assertEquals(URL, a.mDb.getAllStream().get(95).getUrlStream());
        assertEquals(95, a.mListViewStream.getSelectedItemPosition());
        assertTrue(a.mMediaPlayer.isPlaying());
        assertTrue(a.mPlayPauseToggle.isEnabled());
    }

    @Test
    public void controlsShowPositionAndDuration() throws Exception {
        PlayUrlActivity a = open();
        add(URL, "Test");
        assertEquals("1:05:00", a.mDuration.getText().toString());
        assertEquals(3900000, a.mSeekbarProgress.getMax());
        assertEquals(R.drawable.btn_pause_big, icon(a.mPlayPauseToggle));
        // Moving the clock 2000 ms lets the position updater refresh the label to 0:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("0:02", a.mCurrentPosition.getText().toString());

        // Forward from about 2 s lands at 0:12, a jump of about 10 s; the 500 ms idle gives the
        // label time to refresh.
        a.mForwardButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("0:12", a.mCurrentPosition.getText().toString());

        a.mPlayPauseToggle.performClick();
        assertFalse(a.mMediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_play_big, icon(a.mPlayPauseToggle));
        // Rewind while paused at about 12 s brings both the label and the seek bar back to zero.
        a.mRewindButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("0:00", a.mCurrentPosition.getText().toString());
        assertEquals(0, a.mSeekbarProgress.getProgress());
        a.mPlayPauseToggle.performClick();
        assertTrue(a.mMediaPlayer.isPlaying());
    }

    @Test
    public void favouriteToggleAndFavouritesOnlyMenu() throws Exception {
        PlayUrlActivity a = open();
        add(URL, "Test");
        // The heart button marks the playing stream as a favourite and switches to the added icon.
        // A second tap below restores the outline icon.
        a.mAddToFavourites.performClick();
        assertEquals(R.drawable.ic_added_to_favorite, icon(a.mAddToFavourites));
        Menu menu = menu(a);
        // The favourites action toggles the list: the first call shows only the one favourite, the
        // second restores all 96 streams.
        menu.performIdentifierAction(R.id.action_show_favorites, 0);
        assertEquals(1, a.mListViewStream.getAdapter().getCount());
        assertEquals(URL, first(a).getUrlStream());
        menu.performIdentifierAction(R.id.action_show_favorites, 0);
        assertEquals(96, a.mListViewStream.getAdapter().getCount());
        a.mAddToFavourites.performClick();
        assertEquals(R.drawable.ic_action_favorite_outline, icon(a.mAddToFavourites));
    }

    @Test
    public void searchMatchesNameOrUrlAnywhereAndClosing() {
        PlayUrlActivity a = open();
        ShadowDialog.getLatestDialog().dismiss();
        android.view.MenuItem item = menu(a).findItem(R.id.action_search);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        // "hit-128" is not in the name "M2 HIT", so this match has to come through the stream URL.
        search.setQuery("hit-128", true);
        assertEquals(1, a.mListViewStream.getAdapter().getCount());
        assertEquals("M2 HIT", first(a).getName());
        search.setQuery("no such stream", true);
        assertEquals(0, a.mListViewStream.getAdapter().getCount());
        View close = search.findViewById(android.support.v7.appcompat.R.id.search_close_btn);
        // Appcompat's close button clears non-empty text on the first tap and closes the search on
        // the second; only after that do all 95 streams show again.
        close.performClick();
        close.performClick();
        assertEquals(95, a.mListViewStream.getAdapter().getCount());
    }

    @Test
    public void listsSearchAndFavouriteChecksCloseTheirCursors() throws Exception {
        PlayUrlActivity a = open();
        final List<Cursor> cursors = new ArrayList<>();
        // The database helper is closed so the new open params apply when it next opens the
        // database; from then on every cursor its queries create is recorded.
        a.mDb.close();
        a.mDb.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String table, SQLiteQuery query) {
                Cursor cursor = new SQLiteCursor(driver, table, query);
                cursors.add(cursor);
                return cursor;
            }
        }).build());
        add(URL, "Test");
        a.mAddToFavourites.performClick();
        menu(a).performIdentifierAction(R.id.action_show_favorites, 0);
        menu(a).performIdentifierAction(R.id.action_show_favorites, 0);
        a.mAdapter.search("hit");
        // Between them, the add, one favourite toggle, the two favourites switches and the search
        // create six cursors, and each must be closed by the time its work ends.
        assertEquals(6, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void longPressRenamesAndKeepsFavourite() throws Exception {
        PlayUrlActivity a = open();
        add(URL, "Test");
        a.mAddToFavourites.performClick();
        // A long press opens an edit dialog showing the stream URL. Renaming must keep the
        // favourite flag stored for that URL.
        row(a, URL).performLongClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals(URL, ((TextView) edit.findViewById(R.id.stream_url)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_stream_name)).setText("Renamed");
        edit.findViewById(R.id.rename).performClick();
        assertEquals("Renamed", ((TextView) row(a, URL).findViewById(R.id.stream_name)).getText().toString());
        assertTrue(a.mDb.isFavouritesStream(URL));
    }

    @Test
    public void deleteRemovesTheRow() throws Exception {
        PlayUrlActivity a = open();
        add(URL, "Test");
        // The row's delete button must remove the stream from both the adapter and the database.
        row(a, URL).findViewById(R.id.delete_button).performClick();
        assertEquals(95, a.mListViewStream.getAdapter().getCount());
        assertTrue(a.mDb.search(URL).isEmpty());
    }

    @Test
    public void blankUrlWarnsAndKeepsTheDialog() throws Exception {
        PlayUrlActivity a = open();
        // A URL made only of spaces counts as blank: the dialog stays open with a warning, and the
        // database still holds only the 95 seeded rows.
        Dialog dialog = add("   ", "Name");
        assertTrue(dialog.isShowing());
        assertEquals("Please enter a stream URL", ((TextView) dialog.findViewById(R.id.add_warning)).getText().toString());
        assertEquals(95, a.mDb.getAllStream().size());
    }

    @Test
    public void leavingWhileAStreamBuffersOrBeforeItStartsCrashesNothing() {
        final List<Runnable> tasks = new ArrayList<>();
        // AsyncTask work is queued instead of run, so the test decides when the play task's
        // background part runs relative to the lifecycle calls.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                tasks.add(command);
            }
        });
        ActivityController<PlayUrlActivity> controller = start();
        PlayUrlActivity a = controller.get();
        tapAdd(URL, "Test");
        // First case: the activity is stopped before the queued task runs; idle then delivers the
        // task's result to the stopped activity.
        controller.pause().stop();
        tasks.remove(0).run();
        idle();

        controller.restart().start().resume();
        // Reopens the add dialog so tapAdd has a dialog to fill again.
        a.findViewById(R.id.add_new_stream).performClick();
        tapAdd(URL, "Test");
        // Second case: the task runs while the activity is paused, and stop follows before its
        // result is delivered; play/pause must still be disabled.
        controller.pause();
        tasks.remove(0).run();
        controller.stop();
        assertFalse(a.mPlayPauseToggle.isEnabled());
        // Exactly the two play tasks were queued, and both were consumed.
        assertTrue(tasks.isEmpty());
    }

    @Test
    public void returningAfterPlayingLeavesControlsOffAndDestroyStopsTheUpdater() throws Exception {
        ActivityController<PlayUrlActivity> controller = start();
        PlayUrlActivity a = controller.get();
        add(URL, "Test");
        assertTrue(a.mForwardButton.isEnabled());
        // A full leave-and-return cycle disables play, forward and rewind even though a stream was
        // playing before.
        controller.pause().stop().restart().start().resume();
        assertFalse(a.mPlayPauseToggle.isEnabled());
        assertFalse(a.mForwardButton.isEnabled());
        assertFalse(a.mRewindButton.isEnabled());
        controller.pause().stop().destroy();
        // After destroy, no message with what 0 is left on the activity's handler, so the position
        // updater no longer runs.
        assertFalse(a.mHandler.hasMessages(0));
    }

    @Test
    public void streamFailingToPrepareDisablesControls() throws Exception {
        String bad = "http://localhost/broken.mp3";
        // Setting this source on a MediaPlayer throws the given IOException, so the second stream
        // fails to prepare.
        ShadowMediaPlayer.addException(DataSource.toDataSource(bad), new IOException("unreachable"));
        PlayUrlActivity a = open();
        add(URL, "Test");
        assertTrue(a.mForwardButton.isEnabled());
        a.findViewById(R.id.add_new_stream).performClick();
        // The failing stream must turn off every control the first stream had enabled, the
        // favourites button included.
        add(bad, "Broken");
        assertFalse(a.mPlayPauseToggle.isEnabled());
        assertFalse(a.mForwardButton.isEnabled());
        assertFalse(a.mRewindButton.isEnabled());
        assertFalse(a.mAddToFavourites.isEnabled());
    }
}
