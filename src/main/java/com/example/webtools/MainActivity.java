package com.example.webtools;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.example.webtools.model.Song;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    public interface OnBackpressCallback {
        void onUserBackpress();
    }

    public void setOnBackpressListener(OnBackpressCallback callback) {
    }

    public void onSongSelected(List<Song> songs, int position) {
    }

    public void addToQueue(Song song) {
    }

    public void setAsNextTrack(Song song) {
    }

    public void pauseMusic() {
    }

    public void refresh() {
    }

    public static boolean checkSystemWritePermission(Context context) {
        return false;
    }
}
