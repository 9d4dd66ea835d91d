/*
 * Provides helpers for song media: one sets a song as the default ringtone through its MediaStore
 * audio Uri, and the other reads a file path for a content Uri, choosing the DATA column by the
 * Uri's path prefix.
 */
package com.beltara.gdqjr087.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.example.webtools.R;
import com.example.webtools.model.Song;

public class SongUtils {

    /**
     * Sets the song as the default ringtone.
     */
    public static void setAsDefaultRingTone(Context context, Song song) {
        try {

            // The content Uri is the external audio Uri with the song id appended; the same Uri is
            // used for the ringtone setting and the scan broadcast. Only
            // Resources.NotFoundException is caught, and its stack trace is printed.
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.getId());
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);

            Toast.makeText(context, R.string.default_ringtone_success_message, Toast.LENGTH_SHORT).show();

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);

            context.sendBroadcast(mediaScanIntent);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        int column_index = -1;
        // The path prefix picks the column: for example, "/external/audio/media/12" reads the
        // audio DATA column. Paths outside the image, video and audio prefixes return the Uri's
        // own path without reading the cursor.
        if (contentUri.getPath().startsWith("/external/image") || contentUri.getPath().startsWith("/internal/image")) {
            column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        } else if (contentUri.getPath().startsWith("/external/video") || contentUri.getPath().startsWith("/internal/video")) {
            column_index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
        } else if (contentUri.getPath().startsWith("/external/audio") || contentUri.getPath().startsWith("/internal/audio")) {
            column_index = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return contentUri.getPath();
        }
        // Stays null when the cursor is null or has no rows.
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(column_index);
            }
            cursor.close();
        }
        return path;
    }
}
