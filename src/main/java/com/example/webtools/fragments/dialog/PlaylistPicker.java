/*
 * Builds a pick-one dialog over the device's playlists. It queries each playlist's id and name
 * sorted by name, keeps them as Playlist objects, and shows the names as dialog items. The tapped
 * index selects the matching Playlist for the listener, which is optional.
 */
package com.example.webtools.fragments.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.example.webtools.R;
import com.example.webtools.model.Playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the media store's playlists by name; a tap hands that playlist to the listener and closes.
 */
public class PlaylistPicker extends DialogFragment {
    public interface OnPlaylistPickedListener {
        void onPlaylistPicked(Playlist playlist);
    }

    private OnPlaylistPickedListener mListener;

    public static PlaylistPicker newInstance() {
        return new PlaylistPicker();
    }

    public void setListener(OnPlaylistPickedListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Final so the click listener can index it by the tapped position.
        final List<Playlist> playlists = new ArrayList<>();
        // The projection order fixes the column indexes: 0 is the id and 1 is the name, as read
        // below.
        Cursor c = getActivity().getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{BaseColumns._ID, MediaStore.Audio.Playlists.NAME}, null, null,
                MediaStore.Audio.Playlists.NAME);
        // A null cursor leaves the list empty, and the dialog then shows no items.
        if (c != null) {
            while (c.moveToNext()) {
                playlists.add(new Playlist(c.getLong(0), c.getString(1)));
            }
            c.close();
        }
        // names is parallel to playlists, so the dialog's which indexes both.
        String[] names = new String[playlists.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = playlists.get(i).getName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.action_add_to_playlist)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onPlaylistPicked(playlists.get(which));
                        }
                    }
                })
                .create();
    }
}
