/*
 * Browses the device's external storage root or a removable card one folder at a time and runs
 * song actions on the entries. A folder listing holds only subfolders that the media store knows
 * to contain music and files whose names end in .mp3, .ogg or .wav. Listings after the first are
 * built off the main thread by LoadFolderTask, which reports progress to the path label and hands
 * the result to the adapter. A tap or menu choice first sets mAction and mWorkingPath, then
 * restarts loader 0 with a position and an optional path. When SongLoaderByPath delivers that
 * folder's songs, onLoadFinished finds the song and acts according to mAction, so both fields must
 * be set before any load call.
 */
package com.beltara.gdqjr087.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.webtools.MainActivity;
import com.example.webtools.R;
import com.example.webtools.adapters.ListFileAdapter;
import com.example.webtools.adapters.SongLoaderByPath;
import com.example.webtools.fragments.dialog.ID3TagEditorDialog;
import com.example.webtools.fragments.dialog.PlaylistPicker;
import com.example.webtools.model.Playlist;
import com.example.webtools.model.Song;
import com.beltara.gdqjr087.utils.Playlists;
import com.beltara.gdqjr087.utils.SongUtils;
import com.beltara.gdqjr087.utils.StorageUtils;
import com.example.webtools.widgets.ProgressTextView;
import com.gartevia.audioedit.RingdroidEditActivity;
import com.gartevia.audioedit.fast.RingdroidEditActivityFast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The host must be a MainActivity: onAttach stores mActivity only for that type, and most handlers
 * here call methods on it.
 */
public class FolderFragment extends BaseFragment {

    MainActivity mActivity;

    /**
     * Keys for the loader bundle, which onCreateLoader copies into its own fields.
     */
    private static final String KEY_CURRENT_POS = "key_current_pos";
    private static final String KEY_ITEM_PATH = "key_item_path";

    /**
     * mAction holds one of these codes. With ACTION_DO_NOTHING, onLoadFinished only stores the
     * song list and matches no action branch.
     */
    private static final int ACTION_DO_NOTHING = 0;
    private static final int ACTION_PLAY = 1;
    private static final int ACTION_ADD_TO_PLAYLIST = 2;
    private static final int ACTION_ADD_TO_QUEUE = 3;
    private static final int ACTION_NEXT_TRACK = 4;
    private static final int ACTION_CUT_SONG = 5;
    private static final int ACTION_EDIT_TAG = 6;
    private static final int ACTION_SET_AS_RINGTONE = 7;

    /**
     * Suffixes are compared against a lower-cased path in isMusicFormat, so they must stay lower
     * case.
     */
    private static final String WAV_EXTENDSION = ".wav";
    private static final String OGG_EXTENDSION = ".ogg";
    private static final String MP3_EXTENDSION = ".mp3";

    ListView mBrowserListView;
    ListFileAdapter mAdapter;
    /**
     * Computed once, when the class is loaded; every climb bound, root comparison and
     * internal-storage choice uses it.
     */
    public static final String EXTERNAL_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * The folder shown in the list; back navigation climbs from it and onResume compares it with
     * the two storage roots.
     */
    public File mCurrentFile;
    public int mAction = ACTION_DO_NOTHING;
    public List<Song> mSongList;

    private static final int REQUEST_CODE_EDIT = 1;
    private boolean mWasGetContentIntent;
    private static final String NOMEDIA_EXTENDSION = ".nomedia";

    /**
     * The folder whose songs the loader reads, captured when onCreateLoader runs. It is set by a
     * file tap, a menu choice or a storage choice, not by a folder tap.
     */
    public String mWorkingPath = EXTERNAL_ROOT_PATH;

    public LinearLayout mLayoutStorageChoosen;
    public LinearLayout mLayoutFolderView;
    public ProgressTextView mTvFolderLink;
    private LinearLayout mLayoutInternal;
    private LinearLayout mLayoutSDCard;
    /**
     * The card root with everything from "/Android" onward cut away, or null when no card path is
     * found or it cannot be trimmed.
     */
    public String mSDCardPath;

    public static FolderFragment newInstance() {
        return new FolderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up in this method and must be set before any listener below can run,
        // since the listeners call them directly.
        View root = inflater.inflate(R.layout.layout_folder_fragment, container, false);
        mBrowserListView = root.findViewById(R.id.browser_list);
        Log.d("EXTERNAL_ROOT_PATH", EXTERNAL_ROOT_PATH);
        // The first listing is built synchronously here, on the main thread; later listings go
        // through LoadFolderTask.
        mCurrentFile = new File(EXTERNAL_ROOT_PATH);
        mAdapter = new ListFileAdapter(mActivity,
                getChildInFolder(mCurrentFile));


        mBrowserListView.setAdapter(mAdapter);

        mBrowserListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                try {
                    // Any failure while handling a tap, such as a missing view, is caught and only
                    // printed.
                    File mTagetFile = mAdapter.getItem(position);

                    if (mTagetFile.isDirectory()) {
                        // Only a folder becomes the current one; a tapped file leaves its folder
                        // current, so back goes up from it.
                        mCurrentFile = mTagetFile;
                        mTvFolderLink.setText(mCurrentFile.getAbsolutePath());
                        // The lock is held only while the task is created and started; the
                        // background listing runs after the lock is released.
                        synchronized (lockLoadFolder) {
                            new LoadFolderTask(mAdapter, mCurrentFile).execute();
                        }
                    } else {
                        // Because a path is passed, onLoadFinished picks the song by its path in
                        // the parent folder rather than by the adapter position.
                        String path = mTagetFile.getAbsolutePath();
                        mWorkingPath = mTagetFile.getParent();
                        mTvFolderLink.setText(mWorkingPath);
                        mAction = ACTION_PLAY;
                        load(position, path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Back presses reaching the activity are routed to onFragmentBackPressed; an exception
        // there is printed and the press is dropped.
        mActivity.setOnBackpressListener(new MainActivity.OnBackpressCallback() {

            @Override
            public void onUserBackpress() {
                try {
                    onFragmentBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mAdapter.setOnMenuItemClickListener(new ListFileAdapter.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(int v, int position, String workPath, String path) {

                try {
                    // The adapter supplies the folder the chosen action applies to, so the loader
                    // reads that folder's songs.
                    mWorkingPath = workPath;
                    switch (v) {
                        case R.id.action_play :
                            mAction = ACTION_PLAY;
                            // A position of -1 marks the folder entry itself; load(0) sends no
                            // path, so itemPath becomes null and playback starts at the folder's
                            // first song.
                            if(position == -1) {
                                load(0);
                            }else {
                                load(position, path);
                            }
                            break;
                        case R.id.action_add_to_playlist:
                            mAction = ACTION_ADD_TO_PLAYLIST;
                            // A position of -1 adds every song of the folder; a file's song is
                            // matched by its path.
                            load(position, path);
                            break;
                        case R.id.action_add_to_queue:
                            mAction = ACTION_ADD_TO_QUEUE;
                            load(position, path);
                            break;
                        case R.id.action_next_track:
                            mAction = ACTION_NEXT_TRACK;
                            load(position, path);
                            break;
                        case R.id.action_edit_song:
                            mAction = ACTION_CUT_SONG;
                            load(position, path);
                            break;
                        case R.id.action_edit_tags :
                            mAction = ACTION_EDIT_TAG;
                            load(position, path);
                            break;
                        case R.id.action_set_as_default_ringtone:
                            mAction = ACTION_SET_AS_RINGTONE;
                            load(position, path);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Storage chooser and folder view swap visibility: picking a storage hides the chooser,
        // and backing out of a root shows it again.
        mLayoutStorageChoosen = root.findViewById(R.id.ll_storage_choose);

        mLayoutInternal = root.findViewById(R.id.ll_internal);
        mLayoutSDCard   = root.findViewById(R.id.ll_sdcard);

        mLayoutFolderView = root.findViewById(R.id.ll_folderview);
        mTvFolderLink = root.findViewById(R.id.tv_folder_link);
        mTvFolderLink.setSelected(true);


        // Without read permission the chooser is hidden, since nothing could be listed.
        if(checkReadStoragePermission(mActivity)) {
            mLayoutStorageChoosen.setVisibility(View.VISIBLE);
        }else {
            mLayoutStorageChoosen.setVisibility(View.GONE);
        }

        mSDCardPath = StorageUtils.getSDCardPath();
        if(mSDCardPath != null) {
            try {
                // For example, "/storage/card/Android/data/app/files" becomes "/storage/card". If
                // "/Android" is absent, indexOf returns -1, substring throws, and the card option
                // ends up hidden.
                mSDCardPath = mSDCardPath.substring(0, mSDCardPath.indexOf("/Android"));

            } catch (Exception e) {
                mSDCardPath = null;
                e.printStackTrace();
            }
        }

        if(mSDCardPath != null) {
            mLayoutSDCard.setVisibility(View.VISIBLE);
        }else {
            mLayoutSDCard.setVisibility(View.GONE);
        }

        // Resets both the working path and the current folder to the internal root, starts its
        // listing, then shows the folder view in place of the chooser.
        mLayoutInternal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    mWorkingPath = EXTERNAL_ROOT_PATH;
                    mTvFolderLink.setText(mWorkingPath);
                    mCurrentFile = new File(mWorkingPath);
                    synchronized (lockLoadFolder) {
                        new LoadFolderTask(mAdapter, mCurrentFile).execute();
                    }
                    mLayoutStorageChoosen.setVisibility(View.GONE);
                    mLayoutFolderView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same as the internal choice but rooted at the trimmed card path; the option is visible
        // only when that path is non-null.
        mLayoutSDCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    mWorkingPath = mSDCardPath;
                    mTvFolderLink.setText(mWorkingPath);
                    mCurrentFile = new File(mWorkingPath);
                    synchronized (lockLoadFolder) {
                        new LoadFolderTask(mAdapter, mCurrentFile).execute();
                    }
                    mLayoutStorageChoosen.setVisibility(View.GONE);
                    mLayoutFolderView.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return root;
    }

    /**
     * Builds the same filtered listing as LoadFolderTask, but synchronously and without publishing
     * progress. It returns an empty list when permission is missing or listFiles gives null, as it
     * does for an unreadable path or one that is not a folder.
     */
    private ArrayList<File> getChildInFolder(File dir) {

        try {
            if(checkReadStoragePermission(mActivity)) {
                ArrayList<File> mListFileAndFolder = new ArrayList<File>();

                File[] ArrayListFile = dir.listFiles();
                if(ArrayListFile == null) {
                    return mListFileAndFolder;
                }

                // The shared progress store is sized to the raw entry count, before filtering.
                mValueStore.setMaxProgress(ArrayListFile.length);
                mValueStore.setProgress(0);


                int progress = 0;
                for (File file : ArrayListFile) {
                    mValueStore.setProgress(progress);

                    // Each subfolder costs one media store query; a subfolder whose query fails or
                    // matches nothing is left out.
                    if(file.isDirectory()) {
                        try {
                            if(checkValidFolderByDatabase(file.getAbsolutePath())) {
                                mListFileAndFolder.add(file);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        if(isMusicFormat(file)) {
                            mListFileAndFolder.add(file);
                        }
                    }

                    progress++;
                }

                // The final value is one past the entry count; for 12 entries the store ends at
                // 13.
                mValueStore.setProgress(ArrayListFile.length + 1);
                return mListFileAndFolder;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<File>();
    }

    /**
     * The path is lower-cased with Locale.US, so "SONG.MP3" matches; any other suffix, such as
     * .flac, returns false.
     */
    public boolean isMusicFormat(File file) {
        try {
            if(file.getAbsolutePath().toLowerCase(Locale.US).endsWith(OGG_EXTENDSION)
                    || file.getAbsolutePath().toLowerCase(Locale.US).endsWith(MP3_EXTENDSION)
                    || file.getAbsolutePath().toLowerCase(Locale.US).endsWith(WAV_EXTENDSION)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    //Check quyen doc file tren he thong
    @SuppressLint("NewApi")
    public static boolean checkReadStoragePermission(Context context) {
        // Before Android M, storage permission is granted at install time, so the check returns
        // true without asking the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Depth-first collection: each folder's direct entries, folders included, are added before the
     * contents of its subfolders. A folder that does not exist, or one whose listFiles returns
     * null, adds nothing.
     */
    private static List<File> listAllFileInFolder(File rootFolder) {
        List<File> lFilesName = new ArrayList<File>();
        try {
            if (rootFolder.exists()) {
                File[] sources = rootFolder.listFiles();
                if (sources != null) {
                    lFilesName.addAll(Arrays.asList(sources));
                    for (File src : sources) {
                        if (!src.isFile()) {
                            if (src.isDirectory()) {
                                lFilesName
                                        .addAll(listAllFileInFolder(src));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lFilesName;
    }

    /**
     * Monitor held while a LoadFolderTask is created and started from a tap, a storage choice or a
     * back press.
     */
    public static String lockLoadFolder = "lockLoadFolder";
    /**
     * Written by the listing code, including the background task, and read on the UI thread when
     * progress is drawn.
     */
    SimpleValueStore mValueStore = new SimpleValueStore(1,0);

    /**
     * Holds the current entry index and total entry count of the listing in progress.
     */
    private class SimpleValueStore {
        int currentProgress;
        int maxProgress;
        SimpleValueStore(int max , int progress) {
            currentProgress = 0;
            maxProgress = 1;
            maxProgress = max;
            currentProgress = progress;
        }

        public void setProgress(int progress) {
            currentProgress = progress;
        }

        public void setMaxProgress(int max) {
            maxProgress = max;
        }

        public float calculateProgress() {
            return currentProgress / maxProgress;
        }
    }

    /**
     * Lists parrent off the main thread with the same filter as getChildInFolder and publishes the
     * entry index as it goes. onPostExecute, on the UI thread, replaces the adapter's contents
     * with the result.
     */
    private class LoadFolderTask extends AsyncTask<Void, Integer, ArrayList<File>>{
        ListFileAdapter adapter;
        File parrent;
        public LoadFolderTask(ListFileAdapter adap, File p) {
            adapter = adap;
            parrent = p;
        }
        //do in background
        @Override
        public ArrayList<File> doInBackground(Void... params) {
            try {
                if(FolderFragment.checkReadStoragePermission(mActivity)) {
                    // Missing permission, a null listFiles result, or any exception all yield an
                    // empty list, which empties the adapter.
                    ArrayList<File> mListFileAndFolder = new ArrayList<File>();
                    File[] ArrayListFile = parrent.listFiles();
                    if(ArrayListFile == null) {
                        return mListFileAndFolder;
                    }

                    mValueStore.setMaxProgress(ArrayListFile.length);
                    mValueStore.setProgress(0);

                    int progress = 0;
                    for (File file : ArrayListFile) {
                        mValueStore.setProgress(progress);
                        // The value published is the number of entries already handled, so the
                        // first call reports 0 and the final call reports the full count.
                        publishProgress(progress);
                        if(file.isDirectory()) {
                            try {
                                if(checkValidFolderByDatabase(file.getAbsolutePath())) {
                                    mListFileAndFolder.add(file);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            if(isMusicFormat(file)) {
                                mListFileAndFolder.add(file);
                            }
                        }

                        progress++;
                    }

                    mValueStore.setProgress(ArrayListFile.length + 1);
                    publishProgress(ArrayListFile.length);

                    return mListFileAndFolder;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new ArrayList<File>();
        }

        @Override
        public void onProgressUpdate(final Integer... values) {
            super.onProgressUpdate(values);

            // The value comes from the varargs array, which is declared final so the runnable can
            // read it.
            mTvFolderLink.post(new Runnable() {
                @Override
                public void run() {
                    // The float cast happens before the division, so 3 of 10 gives 0.3 here. An
                    // empty folder posts only the final update, 0 of 0, which is complete.
                    mTvFolderLink.setProgress(mValueStore.maxProgress == 0 ? 1f : (float)values[0]/mValueStore.maxProgress);
                }
            });
        }


        @Override
        public void onPostExecute(ArrayList<File> result) {
            adapter.setArrayFiles(result);
            super.onPostExecute(result);
        }
    }

    /**
     * Climbs one level while under a storage root. At the root, the first back hides the folder
     * view and shows the chooser, and the next back finishes the activity. For example,
     * root/Music/Pop goes to root/Music, then root, then the chooser, then the activity closes.
     */
    public void onFragmentBackPressed() {
        // Any path not under the internal root is treated as a card path and bounded by
        // mSDCardPath instead.
        if(mCurrentFile.getAbsolutePath().startsWith(EXTERNAL_ROOT_PATH)) {
            if(!EXTERNAL_ROOT_PATH.equals(mCurrentFile.getAbsolutePath()) && mCurrentFile.getParentFile() != null) {
                mCurrentFile = mCurrentFile.getParentFile();
                mTvFolderLink.setText(mCurrentFile.getAbsolutePath());
                synchronized (lockLoadFolder) {
                    new LoadFolderTask(mAdapter, mCurrentFile).execute();
                }
            }else {
                if(mLayoutFolderView.getVisibility() == View.VISIBLE) {
                    mLayoutFolderView.setVisibility(View.GONE);
                    mLayoutStorageChoosen.setVisibility(View.VISIBLE);
                }else {
                    mActivity.finish();
                }

            }
        }else {
            // With no card path, or at the card root, climbing stops and the back press goes to
            // the chooser and finish steps.
            if(mSDCardPath != null && !mSDCardPath.equals(mCurrentFile.getAbsolutePath())
                    && mCurrentFile.getParentFile() != null) {
                mCurrentFile = mCurrentFile.getParentFile();
                mTvFolderLink.setText(mCurrentFile.getAbsolutePath());
                synchronized (lockLoadFolder) {
                    new LoadFolderTask(mAdapter, mCurrentFile).execute();
                }
            }else {
                if(mLayoutFolderView.getVisibility() == View.VISIBLE) {
                    mLayoutFolderView.setVisibility(View.GONE);
                    mLayoutStorageChoosen.setVisibility(View.VISIBLE);
                }else {
                    mActivity.finish();
                }
            }
        }



    }
    /**
     * Loader callbacks shared by every load call. Each restart passes a new bundle, and the action
     * to run is read from mAction when results arrive.
     */
    private LoaderManager.LoaderCallbacks<List<Song>> mLoaderCallbacks = new LoaderManager.LoaderCallbacks<List<Song>>() {
        // These fields keep their last values until the next load's bundle sets them; a load
        // without a path (a whole folder) clears itemPath.
        String itemPath;
        int currentPos = 0;
        @Override
        public Loader<List<Song>> onCreateLoader(int id, Bundle args) {
            // With null args, as from initLoader, the fields keep their previous values. A failure
            // reading the bundle returns null instead of a loader.
            if(args != null) {
                try {
                    currentPos = args.getInt(KEY_CURRENT_POS, 0);
                    itemPath = args.getString(KEY_ITEM_PATH);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            // The loader reads mWorkingPath now, so callers must set it before restarting the
            // loader.
            return new SongLoaderByPath(mActivity, mWorkingPath);
        }

        @Override
        public void onLoadFinished(Loader<List<Song>> loader, List<Song> data) {
            try {
                mSongList = data;
                // An empty folder stores the empty list and runs no action.
                if(data.size() <= 0) {
                    return;
                }

                // If itemPath is null or not found, getRealPositionOfSong returns 0, so every
                // action except play and a folder's add-to-playlist falls back to the first song
                // of the folder.
                Song selectedSong = data.get(getRealPositionOfSong(data, itemPath));
                if(mAction == ACTION_PLAY) {
                    if(itemPath != null) {
                        // A given path selects the matching song; without one, currentPos is used,
                        // which is 0 for a folder play.
                        selectSong(getRealPositionOfSong(data, itemPath));
                    }else {
                        selectSong(currentPos);
                    }

                    return;
                }

                if(mAction == ACTION_ADD_TO_PLAYLIST) {
                    try {
                        // The menu passes -1 for a folder entry, so the whole song list goes to
                        // the picker; any other position adds only the selected song.
                        if(currentPos != -1) {
                            showPlaylistPicker(selectedSong);
                        } else {
                            showPlaylistPicker(mSongList);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }

                if(mAction == ACTION_ADD_TO_QUEUE) {
                    mActivity.addToQueue(selectedSong);
                    return;
                }

                if(mAction == ACTION_NEXT_TRACK) {
                    mActivity.setAsNextTrack(selectedSong);
                    return;
                }

                if(mAction == ACTION_CUT_SONG) {
                    // Playback is paused before the editor opens; any failure starting the editor
                    // leaves the music paused.
                    mActivity.pauseMusic();
                    try {
                        editSong(selectedSong);
                    } catch (Exception ex) {
                    }
                    return;
                }

                if(mAction == ACTION_EDIT_TAG) {
                    try {
                        showID3TagEditor(selectedSong);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }

                if(mAction == ACTION_SET_AS_RINGTONE) {
                    // Without system write permission the ringtone request is dropped silently.
                    if(MainActivity.checkSystemWritePermission(mActivity)) {
                        try {
                            SongUtils.setAsDefaultRingTone(mActivity, selectedSong);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLoaderReset(Loader<List<Song>> loader) {

        }
    };

    public LoaderManager.LoaderCallbacks<List<Song>> getLoaderCallbacks() {
        return mLoaderCallbacks;
    }

    @Override
    public void load() {

    }

    /**
     * No path goes into the bundle, so onCreateLoader sets itemPath to null. restartLoader
     * replaces any load with id 0, so the callbacks see the newest request.
     */
    public void load(int position) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_CURRENT_POS, position);

            if (checkReadStoragePermission(mActivity)) {
                getLoaderManager().restartLoader(0, bundle, getLoaderCallbacks());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries the file path so onLoadFinished can find the song regardless of the adapter
     * position.
     */
    public void load(int position, String itemPath) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_CURRENT_POS, position);
            bundle.putString(KEY_ITEM_PATH, itemPath);

            if (checkReadStoragePermission(mActivity)) {
                getLoaderManager().restartLoader(0, bundle, getLoaderCallbacks());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The action is reset before initLoader, so the first delivery only fills mSongList.
            mAction = ACTION_DO_NOTHING;
            if (checkReadStoragePermission(mActivity)) {
                getLoaderManager().initLoader(0, null, getLoaderCallbacks());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mActivity null, and most handlers then fail inside their try
        // blocks.
        if (context instanceof MainActivity) {
            mActivity = (MainActivity) context;
        }
    }

    /**
     * Passes the whole folder list and the chosen index, so the activity can play on from that
     * song.
     */
    public void selectSong(int pos) {
        try {
            if (mActivity != null) {
                mActivity.onSongSelected(mSongList, pos);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The song is added by its id to whichever playlist the user picks. The dialog is shown in the
     * child fragment manager under the tag "pick_playlist".
     */
    public void showPlaylistPicker(final Song song) {
        try {
            PlaylistPicker playlistPicker = PlaylistPicker.newInstance();
            playlistPicker.setListener(new PlaylistPicker.OnPlaylistPickedListener() {
                @Override
                public void onPlaylistPicked(Playlist playlist) {
                    try {
                        Playlists.addSongToPlaylist(mActivity.getContentResolver(), playlist.getId(), song.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            playlistPicker.show(getChildFragmentManager(), "pick_playlist");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds every song of the folder in one call when a playlist is picked.
     */
    public void showPlaylistPicker(final List<Song> songList) {
        try {
            PlaylistPicker playlistPicker = PlaylistPicker.newInstance();
            playlistPicker.setListener(new PlaylistPicker.OnPlaylistPickedListener() {
                @Override
                public void onPlaylistPicked(Playlist playlist) {
                    try {
                        Playlists.addListSongToPlaylist(mActivity.getContentResolver(), playlist.getId(), songList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            playlistPicker.show(getChildFragmentManager(), "pick_playlist");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Resetting here keeps a loader delivery after returning to the screen from repeating
            // the last action.
            mAction = ACTION_DO_NOTHING;
            Log.d("onResume", mCurrentFile.getAbsolutePath());
            Log.d("onResume", mSDCardPath + "");
            if(checkReadStoragePermission(mActivity)) {
                String path = mCurrentFile.getAbsolutePath();
                // The chooser reappears only when the current folder is a storage root (compared
                // ignoring case) and the folder view is hidden; otherwise it stays hidden.
                if((path.equalsIgnoreCase(EXTERNAL_ROOT_PATH) || (mSDCardPath != null && path.equalsIgnoreCase(mSDCardPath))) && mLayoutFolderView.getVisibility() == View.GONE) {
                    mLayoutStorageChoosen.setVisibility(View.VISIBLE);
                }else {
                    mLayoutStorageChoosen.setVisibility(View.GONE);
                }
            }else {
                mLayoutStorageChoosen.setVisibility(View.GONE);
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan comparing each song's data path with itemPath exactly, returning the first
     * match. For paths [a, b, c] and c, it returns 2. A null or unmatched path returns 0, and a
     * row whose path throws is skipped.
     */
    public static int getRealPositionOfSong(List<Song> mSongList, String itemPath) {
        for(int i=0;i< mSongList.size(); i++) {
            try {
                if(mSongList.get(i).getData().equals(itemPath)) {
                    return i;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * After a successful tag edit, the activity is asked to refresh so the changed tags are shown.
     */
    private ID3TagEditorDialog.OnTagsEditionSuccessListener mOnTagsEditionSuccessListener = new ID3TagEditorDialog.OnTagsEditionSuccessListener() {

        @Override
        public void onTagsEditionSuccess() {
            try {
                mActivity.refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void showID3TagEditor(final Song song) {
        try {
            ID3TagEditorDialog dialog = ID3TagEditorDialog.newInstance(song);
            dialog.setOnTagsEditionSuccessListener(mOnTagsEditionSuccessListener);
            dialog.show(getChildFragmentManager(), "edit_tags");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The song's data path is handed to the editor.
     */
    public void editSong(Song song) {
        startRingdroidEditor(song.getData());
    }

    private void startRingdroidEditor(String path) {
        try {
            // The raw file path is parsed as the intent's data URI. The extra passes
            // mWasGetContentIntent, which nothing here sets.
            Intent intent =
                    new Intent(android.content.Intent.ACTION_EDIT, Uri.parse(path));
            intent.putExtra("was_get_content_intent", mWasGetContentIntent);

            // This check is case-sensitive, unlike isMusicFormat: "a.ogg" opens
            // RingdroidEditActivity, while "a.OGG" and every other file opens
            // RingdroidEditActivityFast.
            if (path.endsWith(OGG_EXTENDSION)) {
                intent.setClass(mActivity, RingdroidEditActivity.class);
            } else {
                intent.setClass(mActivity, RingdroidEditActivityFast.class);
            }
            startActivityForResult(intent, REQUEST_CODE_EDIT);

            // Asks the media scanner to rescan the file right after the editor is launched.
            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A folder is listed only when the media store holds at least one row flagged as music whose
     * path lies under the folder path; a failed query on both attempts yields false, hiding the
     * folder.
     */
    public boolean checkValidFolderByDatabase(String path) {
        boolean result = false;

        Cursor c = null;
        String where = MediaStore.Audio.Media.IS_MUSIC + " != 0 "
                + "AND " + MediaStore.Audio.Media.DATA + " LIKE ?";
        // The trailing /% turns the LIKE into a prefix match, so a folder counts as valid when any
        // music row lies under it at any depth; a sibling such as "/Music2" does not match a path
        // of "/Music".
        String[] whereArgs = new String[] { path + "/%" };

        try {
            // The projection is the constant "1", since only the row count is read.
            c = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[] { "1" },
                    where,
                    whereArgs,
                    null);
        } catch (Exception e) {
            // If the first query throws, for example because getActivity returns null, the query
            // is retried through mActivity.
            try {
                c = mActivity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[] { "1" },
                        where,
                        whereArgs,
                        null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            e.printStackTrace();
        }

        // The cursor is closed right after counting; a null cursor leaves the result false.
        if(c != null){
            result = c.getCount() != 0;
            c.close();
        }
        return result;
    }
}
