package com.example.webtools.fragments.dialog;

import android.support.v4.app.DialogFragment;

import com.example.webtools.model.Song;

public class ID3TagEditorDialog extends DialogFragment {
    public interface OnTagsEditionSuccessListener {
        void onTagsEditionSuccess();
    }

    public static ID3TagEditorDialog newInstance(Song song) {
        return new ID3TagEditorDialog();
    }

    public void setOnTagsEditionSuccessListener(OnTagsEditionSuccessListener listener) {
    }
}
