/*
 * onCreate stores the activity in a static field, which getInstance exposes so other code can call
 * hideMergeListLayout. A media-store query sorted by title feeds a CursorAdapter-style list. Each
 * tap reads that row's title and path into a SimpleAudioObject and appends it, paired with a new
 * id, to the drag list's adapter. The merge-list layout is made visible at that point.
 */
package com.gartevia.audioedit;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.webtools.R;
import com.gartevia.audioedit.adapter.CustomAdapter;
import com.gartevia.audioedit.adapter.ItemAdapter;
import com.gartevia.audioedit.model.SimpleAudioObject;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

/**
 * Lists the media store's audio; tapping one selects it and adds it to the merge list, a
 * drag-reorderable list that shows while it holds an item.
 */
public class RingdroidSelectActivity extends AppCompatActivity {

    /**
     * Set on every onCreate, so it holds the most recently created instance and is null before the
     * first.
     */
    private static RingdroidSelectActivity sInstance;

    private CustomAdapter mAdapter;
    private ItemAdapter mItemAdapter;
    private View mMergeListLayout;
    /**
     * Each appended entry takes the next value, so the same audio added twice still gets distinct
     * ids.
     */
    private long mNextItemId;

    public static RingdroidSelectActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        setContentView(R.layout.activity_ringdroid_select);
        mMergeListLayout = findViewById(R.id.merge_list_layout);

        // The projection must include TITLE and DATA, since both the row views and the tap handler
        // read them.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM},
                null, null, MediaStore.Audio.Media.TITLE);
        // The from and to arrays bind the TITLE column to the row_title view of each row.
        mAdapter = new CustomAdapter(this, R.layout.select_audio_row, cursor,
                new String[]{MediaStore.Audio.Media.TITLE}, new int[]{R.id.row_title});
        ListView list = findViewById(R.id.audio_list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelectedPosition(position);
                Cursor c = mAdapter.getCursor();
                // The cursor is moved to the tapped row before its columns are read.
                c.moveToPosition(position);
                SimpleAudioObject audio = new SimpleAudioObject(
                        c.getString(c.getColumnIndex(MediaStore.Audio.Media.TITLE)),
                        c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA)));
                // Passing the current item count as the index appends at the end; mNextItemId is
                // post-incremented, so the first entry gets 0.
                mItemAdapter.addItem(mItemAdapter.getItemCount(), new Pair<Long, SimpleAudioObject>(mNextItemId++, audio));
                // Shown as soon as the list holds an item; hideMergeListLayout hides it again.
                mMergeListLayout.setVisibility(View.VISIBLE);
            }
        });

        DragListView mergeList = findViewById(R.id.merge_list);
        mergeList.setLayoutManager(new LinearLayoutManager(this));
        // mItemAdapter is assigned after the click listener is set, but taps can only arrive after
        // onCreate returns, by which time it exists.
        mItemAdapter = new ItemAdapter(new ArrayList<Pair<Long, SimpleAudioObject>>(), R.layout.merge_list_item,
                R.id.grab_handle, false);
        mergeList.setAdapter(mItemAdapter, true);
        // Dragging is limited to the vertical direction.
        mergeList.setCanDragHorizontally(false);
    }

    public void hideMergeListLayout() {
        mMergeListLayout.setVisibility(View.GONE);
    }
}
