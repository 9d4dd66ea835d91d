package com.example.webtools.fragments.dialog;

import android.support.v4.app.DialogFragment;

import com.example.webtools.model.Playlist;

public class PlaylistPicker extends DialogFragment {
    public interface OnPlaylistPickedListener {
        void onPlaylistPicked(Playlist playlist);
    }

    public static PlaylistPicker newInstance() {
        return new PlaylistPicker();
    }

    public void setListener(OnPlaylistPickedListener listener) {
    }
}
