/*
 * Shows a FolderFragment in R.id.container and asks for read-storage permission when it is
 * missing. Once the permission is granted, the browser is shown again so it can load. A callback
 * registered by a fragment can take over back presses. Songs play from an in-memory queue and an
 * index into it, through one MediaPlayer created in onCreate and released in onDestroy.
 * onSongSelected, addToQueue and setAsNextTrack change the queue, and each song's completion moves
 * the index on and plays the next one.
 */
package com.example.webtools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.beltara.gdqjr087.fragments.BaseFragment;
import com.beltara.gdqjr087.fragments.FolderFragment;
import com.example.webtools.model.Song;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the folder browser and plays a queue of songs with one MediaPlayer.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult matches to recognise this permission request.
     */
    private static final int REQUEST_READ_STORAGE = 1;

    /**
     * Lets a fragment handle the back key in place of the activity.
     */
    public interface OnBackpressCallback {
        void onUserBackpress();
    }

    /**
     * Null means back presses fall through to the default AppCompatActivity behavior.
     */
    private OnBackpressCallback mOnBackpressCallback;
    private MediaPlayer mMediaPlayer;
    private final List<Song> mQueue = new ArrayList<>();
    /**
     * -1 means nothing has been chosen yet. play reads mQueue.get(mQueuePosition), so the index
     * must point into the queue whenever play runs.
     */
    private int mQueuePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Advances only when a later song exists, so playback stops after the last one.
                // For a queue of 3 at index 2, 3 < 3 is false and nothing plays.
                if (mQueuePosition + 1 < mQueue.size()) {
                    mQueuePosition++;
                    play();
                }
            }
        });
        // On recreation the fragment manager restores the fragment already in the container, so it
        // is only added on first creation.
        if (savedInstanceState == null) {
            showBrowser();
        }
        // Without the permission the browser shows nothing; it is shown anew once granted.
        if (!FolderFragment.checkReadStoragePermission(this)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        }
    }

    private void showBrowser() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, FolderFragment.newInstance()).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array means the request was interrupted, so the length is checked
        // before index 0 is read.
        if (requestCode == REQUEST_READ_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Replaces the browser shown before the grant so that it loads again with the
            // permission in place.
            showBrowser();
        }
    }

    public void setOnBackpressListener(OnBackpressCallback callback) {
        mOnBackpressCallback = callback;
    }

    @Override
    public void onBackPressed() {
        // Once a callback is registered it gets every back press, and the activity's own back
        // handling no longer runs.
        if (mOnBackpressCallback != null) {
            mOnBackpressCallback.onUserBackpress();
        } else {
            super.onBackPressed();
        }
    }

    /** Makes the list the queue and plays the song at position. */
    public void onSongSelected(List<Song> songs, int position) {
        // The queue takes the elements of songs, so later changes to the caller's list do not
        // change it. For a list of 5 songs and position 2, the third song plays.
        mQueue.clear();
        mQueue.addAll(songs);
        mQueuePosition = position;
        play();
    }

    public void addToQueue(Song song) {
        // Appended at the end; it plays when completions reach it.
        mQueue.add(song);
    }

    /** Puts the song right after the current one. */
    public void setAsNextTrack(Song song) {
        // Inserts at index mQueuePosition + 1 and shifts later songs back. At position 2 the song
        // lands at index 3; before anything is chosen (-1) it lands at index 0.
        mQueue.add(mQueuePosition + 1, song);
    }

    public void pauseMusic() {
        // pause is only called while the player is actually playing.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    private void play() {
        try {
            // reset returns the player to its idle state, which setDataSource requires when the
            // player is being reused for another song.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mQueue.get(mQueuePosition).getData());
            // prepare is synchronous, so the file is opened and prepared on the calling thread
            // before start.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Has the shown fragment load again. */
    public void refresh() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Only BaseFragment subclasses offer load; any other fragment is left alone.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).load();
        }
    }

    /**
     * Whether the app may write system settings; when it may not, opens the system screen where
     * the user allows it.
     */
    @SuppressLint("NewApi")
    public static boolean checkSystemWritePermission(Context context) {
        // Before Android M this permission is granted at install and Settings.System.canWrite does
        // not exist, so the check only runs from M on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets any Context, not only an Activity, start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Returns false right after opening the screen, so the caller has to check again once the
        // user comes back.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources; it cannot be used after this call.
        mMediaPlayer.release();
        super.onDestroy();
    }
}
