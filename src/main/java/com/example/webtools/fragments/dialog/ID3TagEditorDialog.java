/*
 * The dialog fragment keeps its Song in serializable arguments, which it reads and prefills into
 * three text fields each time onCreateDialog builds the AlertDialog. OK runs save, which reads the
 * fields at that moment and writes the file with jaudiotagger. Only after that succeeds does save
 * update the media store through the content resolver. The success listener is a plain field set
 * by the caller, so a dialog recreated by the system has none until it is set again.
 */
package com.example.webtools.fragments.dialog;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.webtools.R;
import com.example.webtools.model.Song;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;

/**
 * Edits a song's title, artist and album: saving writes them into the file's tags, then into the
 * song's media-store row, then tells the listener. A failed tag write says so and writes nothing.
 */
public class ID3TagEditorDialog extends DialogFragment {
    /**
     * Bundle key under which newInstance stores the Song and onCreateDialog reads it back.
     */
    private static final String ARG_SONG = "song";

    public interface OnTagsEditionSuccessListener {
        void onTagsEditionSuccess();
    }

    private OnTagsEditionSuccessListener mListener;
    private EditText mTitle;
    private EditText mArtist;
    private EditText mAlbum;

    /**
     * onCreateDialog reads the song from the arguments, so the dialog must be made through this
     * factory for that read to find it.
     */
    public static ID3TagEditorDialog newInstance(Song song) {
        ID3TagEditorDialog dialog = new ID3TagEditorDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SONG, song);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnTagsEditionSuccessListener(OnTagsEditionSuccessListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Song song = (Song) getArguments().getSerializable(ARG_SONG);
        // A null root is passed because the AlertDialog supplies the view's parent once setView
        // places it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_id3_tag_editor, null);
        mTitle = view.findViewById(R.id.et_title);
        mArtist = view.findViewById(R.id.et_artist);
        mAlbum = view.findViewById(R.id.et_album);
        // Fields start with the current values, so untouched fields write back the same text.
        mTitle.setText(song.getTitle());
        mArtist.setText(song.getArtist());
        mAlbum.setText(song.getAlbum());
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.action_edit_tags)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel has a null listener, so it only dismisses the dialog.
                        save(song);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void save(Song song) {
        String title = mTitle.getText().toString();
        String artist = mArtist.getText().toString();
        String album = mAlbum.getText().toString();
        try {
            AudioFile audioFile = AudioFileIO.read(new File(song.getData()));
            // Creates a default tag when the file has none, so untagged files can still be edited.
            Tag tag = audioFile.getTagOrCreateAndSetDefault();
            tag.setField(FieldKey.TITLE, title);
            tag.setField(FieldKey.ARTIST, artist);
            tag.setField(FieldKey.ALBUM, album);
            // commit writes the tags into the file on disk. Any exception from reading, tagging or
            // writing lands in the catch below.
            audioFile.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.tag_edit_failed, Toast.LENGTH_SHORT).show();
            // Returning here keeps the media store unchanged when the file was not written.
            return;
        }
        // The media-store row gets the same three values, so lists that read the store show the
        // edit.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        // The row URI is the external audio content URI with the song's id appended.
        getActivity().getContentResolver().update(
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.getId()),
                values, null, null);
        // The listener hears only after both the file and the row have been written.
        if (mListener != null) {
            mListener.onTagsEditionSuccess();
        }
    }
}
