/*
 * Seeds a Robolectric media store with three audio rows, opens RingdroidSelectActivity and drives
 * its audio list and drag-and-drop merge list through taps, a handle drag and deletes. The
 * assertions check which list rows are highlighted, the merge list's order after each step, and
 * that the merge layout shows only while it holds rows. names reads the merge adapter's order for
 * those checks. touch sends one motion event, then runs 50 ms of main-looper time so that work
 * posted by the drag runs between events.
 */
package com.gartevia.audioedit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.webtools.R;
import com.gartevia.audioedit.adapter.ItemAdapter;
import com.gartevia.audioedit.model.SimpleAudioObject;
import com.woxthebox.draglistview.DragListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class AudioListTest {

    private static List<String> names(ItemAdapter adapter) {
        List<String> names = new ArrayList<String>();
        for (SimpleAudioObject audio : adapter.getAllAudioAdata()) {
            names.add(audio.getAudioName());
        }
        return names;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void tappedAudioGoesToTheMergeListWhichReordersAndHidesWhenEmptied() {
        // The provider is registered before the inserts and before the activity starts, since both
        // reach the store through authority media.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (String title : new String[]{"Bells", "Alarm", "Chime"}) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Audio.Media.TITLE, title);
            row.put(MediaStore.Audio.Media.DATA, "/music/" + title + ".mp3");
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }
        RingdroidSelectActivity activity = Robolectric.setupActivity(RingdroidSelectActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.audio_list);
        View mergeLayout = activity.findViewById(R.id.merge_list_layout);
        assertEquals(View.GONE, mergeLayout.getVisibility());
        // Alarm comes first although Bells was inserted first, so the list is in title order:
        // Alarm at 0, Bells at 1, Chime at 2.
        assertEquals("Alarm", ((TextView) list.getChildAt(0).findViewById(R.id.row_title)).getText().toString());

        // Taps positions 2, 0 and 1, that is Chime, Alarm and Bells; the merge list keeps this tap
        // order.
        for (int position : new int[]{2, 0, 1}) {
            list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mergeLayout.getVisibility());
        // Only position 1, tapped last, is expected in dark gray; position 2, tapped first, is
        // expected black again.
        assertEquals(Color.DKGRAY, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        assertEquals(Color.BLACK, ((ColorDrawable) list.getChildAt(2).getBackground()).getColor());
        DragListView mergeList = (DragListView) activity.findViewById(R.id.merge_list);
        ItemAdapter adapter = (ItemAdapter) mergeList.getAdapter();
        assertEquals(Arrays.asList("Chime", "Alarm", "Bells"), names(adapter));

        // drag the first row by its handle below the last one
        RecyclerView recycler = mergeList.getRecyclerView();
        View first = recycler.getChildAt(0);
        View handle = first.findViewById(R.id.grab_handle);
        // x is the handle's horizontal centre and y the first row's vertical centre, so the press
        // lands on the handle.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        touch(mergeList, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves of a quarter row each carry the press 2.5 row heights below where it started.
        for (int i = 1; i <= 10; i++) {
            touch(mergeList, MotionEvent.ACTION_MOVE, x, y + i * first.getHeight() * 0.25f);
        }
        long now = SystemClock.uptimeMillis();
        // The release is sent without the idle that touch adds, so the drop has not settled when
        // the delete below is tapped.
        mergeList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y + first.getHeight() * 2.5f, 0));
        // Chime moved from first to last, so Chime, Alarm, Bells becomes Alarm, Bells, Chime.
        assertEquals(Arrays.asList("Alarm", "Bells", "Chime"), names(adapter));

        // a moved row's delete, tapped while the dropped row settles, removes that row
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // The row is found by its shown name, because the drag changed which child holds
            // Alarm.
            if (((TextView) row.findViewById(R.id.audio_name)).getText().toString().equals("Alarm")) {
                row.findViewById(R.id.delete).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("Bells", "Chime"), names(adapter));

        for (int left = 2; left > 0; left--) {
            recycler.getChildAt(0).findViewById(R.id.delete).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After the first delete one row is left, so the layout stays visible; after the
            // second none is left, so it is gone.
            assertEquals(left > 1 ? View.VISIBLE : View.GONE, mergeLayout.getVisibility());
        }
        assertEquals(0, adapter.getItemCount());

        // a recycled row shows the title of the row it now holds
        View recycled = list.getAdapter().getView(2, list.getChildAt(0), list);
        assertEquals("Chime", ((TextView) recycled.findViewById(R.id.row_title)).getText().toString());
    }
}
