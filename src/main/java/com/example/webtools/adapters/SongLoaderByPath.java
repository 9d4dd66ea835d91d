/*
 * Queries the external audio table for songs whose data path lies under one folder and builds a
 * Song list from the rows. loadInBackground calls getSongCursor, which joins the base loader's
 * selection with a LIKE filter on the data column before calling getCursor. It then reads each row
 * by column index. Each load builds a fresh list, which is empty when there is no cursor or no
 * rows.
 */
package com.example.webtools.adapters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore.Audio.AudioColumns;
import android.provider.MediaStore.Audio.Media;
import android.support.v4.database.DatabaseUtilsCompat;
import android.util.Log;

import com.example.webtools.loaders.BaseLoader;
import com.example.webtools.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads songs from the external audio store whose data path lies under the given folder path.
 */
public class SongLoaderByPath extends BaseLoader<List<Song>> {
    /**
     * Columns requested from the audio table. loadInBackground looks each one up by name, so their
     * order here does not matter.
     */
    private static final String[] sProjection = new String[]{
            BaseColumns._ID, AudioColumns.TITLE, AudioColumns.ARTIST,
            AudioColumns.ALBUM, AudioColumns.ALBUM_ID, AudioColumns.ARTIST_ID,
            AudioColumns.TRACK, AudioColumns.DURATION, AudioColumns.DATA,
    };

    /**
     * Folder whose songs are loaded; it is set only in the constructor.
     */
    private   String mPath  ;
    private List<Song> mSongList = null;

    public SongLoaderByPath(final Context context, String path) {
        super(context);
        this.mPath = path;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public List<Song> loadInBackground() {

        // Replaced on each load, so songs from an earlier load never mix into the new result.
        mSongList = new ArrayList<>();
        final Cursor cursor = getSongCursor();
        if (cursor != null && cursor.moveToFirst()) {
            int i = cursor.getColumnIndex("audio_id");// falls back to _id when audio_id is missing
                      if(i== -1) i =cursor.getColumnIndex("_id");
            final int idIndex = i;
            final int titleIndex = cursor.getColumnIndex(AudioColumns.TITLE);
            final int artistIndex = cursor.getColumnIndex(AudioColumns.ARTIST);
            final int albumIndex = cursor.getColumnIndex(AudioColumns.ALBUM);
            final int albumIdIndex = cursor.getColumnIndex(AudioColumns.ALBUM_ID);
            final int trackNumberIndex = cursor.getColumnIndex(AudioColumns.TRACK);
            final int durationColumnIndex = cursor
                    .getColumnIndex(AudioColumns.DURATION);
            final int diaPathColumnIndex = cursor
                    .getColumnIndex(AudioColumns.DATA);
            // moveToFirst has already succeeded, so the do-while reads the first row before
            // advancing, and each row becomes one Song.
            do {
                final long id = cursor.getLong(idIndex);
                final String title = cursor.getString(titleIndex);
                final String artist = cursor.getString(artistIndex);
                final String album = cursor.getString(albumIndex);
                final long albumId = cursor.getLong(albumIdIndex);
                final int trackNumber = cursor.getInt(trackNumberIndex);
                final long duration = cursor.getLong(durationColumnIndex);
                final String diaPath = cursor.getString(diaPathColumnIndex);
                mSongList.add(new Song(id, title, artist, album, albumId, trackNumber, duration, diaPath));
            } while (cursor.moveToNext());
            // This path closes the cursor before returning; the code below closes a cursor that
            // had no rows.
            cursor.close();
            Log.e("test","  d "+mSongList.size());
            return mSongList;
        }

        // Reached with a null cursor or one with no rows, and the list returned is then empty
        // rather than null.
        if (cursor != null) cursor.close();
        Log.e("test","  d "+mSongList.size());
        return mSongList;
    }

    public Uri getContentUri() {
        // Songs come only from the external volume's audio table.
        return Media.EXTERNAL_CONTENT_URI;

    }




    /**
     * Returns whatever getCursor yields, and loadInBackground also accepts a null result from it.
     */
    public Cursor getSongCursor() {
        final Uri uri = getContentUri();
        final String selection = getSelectionString();
        final String[] selectionArgs = getSelectionArgs();
        final String sortOrder = getFilter();
        // quotes in the path are doubled so they stay inside the SQL literal, and its LIKE
        // wildcards are escaped; songs lie under the folder, past its trailing separator
        final String filterFolder = AudioColumns.DATA + " LIKE " + "'" + String.valueOf(mPath).replace("'", "''")
                .replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "/%" + "' ESCAPE '\\'";
        // For mPath /music/a_b, the filter reads DATA LIKE '/music/a\_b/%' ESCAPE '\'. It matches
        // /music/a_b/x.mp3 and files in deeper subfolders, but not /music/a_bc/x.mp3 or
        // /music/aXb/x.mp3. A null mPath becomes the text null. concatenateWhere combines this
        // filter with the selection using AND.
        return getCursor(uri, sProjection, DatabaseUtilsCompat.concatenateWhere(selection, filterFolder), selectionArgs,
                AudioColumns.TITLE, sortOrder
        );

    }

}
