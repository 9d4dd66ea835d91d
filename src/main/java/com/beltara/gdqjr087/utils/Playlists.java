/*
 * Wraps the MediaStore playlist provider on the external volume. Playlists are created, renamed
 * and deleted through the playlists table, while songs are managed as member rows under each
 * playlist's own members Uri. Adding songs first reads the current member count with getSongCount,
 * then inserts rows through insert with PLAY_ORDER values that continue after that count. The
 * name-based delete resolves a name to an id through getPlayListId before deleting.
 */
package com.beltara.gdqjr087.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.PlaylistsColumns;

import com.example.webtools.model.Song;

import java.util.List;

public class Playlists {

    /**
     * Inserts a playlists row with only NAME set and returns the Uri the resolver gives for the
     * new row.
     */
    public static Uri createPlaylist(final ContentResolver resolver,
                                     final String name) {
        final Uri uri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
        final ContentValues values = new ContentValues();
        values.put(PlaylistsColumns.NAME, name);
        return resolver.insert(uri, values);

    }

    /**
     * Projects "count(*)", so the single result row holds the number of member rows in column 0;
     * the cursor is closed before returning.
     */
    private static int getSongCount(final ContentResolver resolver, final Uri uri) {
        final Cursor cursor = resolver.query(uri, new String[]{
                "count(*)"
        }, null, null, null);
        cursor.moveToFirst();
        final int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Writes one member row that pairs an audio id with a play order; base must be the members Uri
     * of a single playlist.
     */
    private static void insert(final ContentResolver resolver, final Uri base, final long id,
                               final int order) {
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, order);
        values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, id);
        resolver.insert(base, values);
    }


    public static void addSongToPlaylist(final ContentResolver resolver, final long playlistid,
                                         final long songid) {
        final Uri base = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistid);
        // The new song goes after the existing members: a playlist with 3 members gets the song at
        // PLAY_ORDER 4.
        final int lastSongIndex = getSongCount(resolver, base);
        insert(resolver, base, songid, lastSongIndex + 1);
    }

    public static void addListSongToPlaylist(final ContentResolver resolver, final long playlistId,
                                             final List<Song> songs) {
        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        // The count is read once, and the counter is pre-incremented for each song, so with 3
        // existing members two songs get orders 4 and 5 in list order.
        int lastSongIndex = getSongCount(resolver, uri);
        for (final Song song : songs) {
            insert(resolver, uri, song.getId(), ++lastSongIndex);
        }
    }

    public static void addAlbumToPlaylist(final ContentResolver resolver, final long playlistId,
                                          final long albumId) {
        final String[] projection = new String[]{
                BaseColumns._ID
        };
        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        // base starts at the current member count and is bumped before each insert, so album
        // tracks follow the existing members in cursor order.
        int base = getSongCount(resolver, uri);
        // Projects only _ID, so column 0 of each row is a track id whose ALBUM_ID matches albumId.
        final Cursor c = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.ALBUM_ID + " = " + albumId, null, null);
        if ((c != null) && c.moveToFirst()) {
            do {
                final int mItemIdIdx = c.getInt(0);
                base++;
                insert(resolver, uri, mItemIdIdx, base);
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
    }

    /**
     * Deletes every member row of this playlist whose AUDIO_ID equals id, so all copies of a song
     * that was added more than once are removed.
     */
    public static void removeFromPlaylist(final ContentResolver resolver, final long playlistId,
                                          final long id) {
        final Uri baseUri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        resolver.delete(baseUri,
                MediaStore.Audio.Playlists.Members.AUDIO_ID + " = " + id, null);
    }

    /**
     * Whether the playlist holds the song.
     */
    public static boolean checkPlaylistHasSong(final ContentResolver resolver,
                                               final long playlistId, final long songId) {
        boolean hasSong = false;
        // Any matching member row makes the result true; a null cursor leaves it false.
        final Cursor c = resolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID},
                MediaStore.Audio.Playlists.Members.AUDIO_ID + " = ?", new String[]{Long.toString(songId)}, null);
        if (c != null) {
            hasSong = c.getCount() > 0;
            c.close();
        }

        return hasSong;
    }

    /**
     * Appends the position `from` as a path segment and adds the query move=true; the update then
     * sets PLAY_ORDER to `to`, and true means the provider reported at least one changed row.
     */
    public static boolean moveItem(final ContentResolver resolver, final long playlistId,
                                   final int from, final int to) {
        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId).buildUpon()
                .appendEncodedPath(String.valueOf(from)).appendQueryParameter("move", "true")
                .build();
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, to);
        return resolver.update(uri, values, null, null) != 0;
    }

    /**
     * Resolves the name to a playlist id with getPlayListId, then deletes the playlists row that
     * has that id.
     */
    public static void deletePlaylist(final ContentResolver resolver, final String playlistId) {
        resolver.delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                BaseColumns._ID + "=?", new String[] { getPlayListId(resolver, playlistId) });
    }

    public static void deletePlaylist(final ContentResolver resolver, final long playlistId) {
        resolver.delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                BaseColumns._ID + "=?", new String[] { Long.toString(playlistId) });
    }

    /**
     * Matches NAME exactly; if several playlists share the name, the _ID from the first cursor row
     * is returned, and with no match the initial id is returned unchanged.
     */
    public static String getPlayListId(final ContentResolver resolver, final String name) {
        final String[] columns = {BaseColumns._ID, PlaylistsColumns.NAME};
        String id = "";
        final String selection = PlaylistsColumns.NAME + "=?";
        final Cursor c = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, columns, selection,
                new String[] {name}, null);
        if (c.getCount() <= 0) {
            c.close();
            return id;
        } else {
            c.moveToFirst();
            id = c.getString(c.getColumnIndex(BaseColumns._ID));
            c.close();
        }
        return id;
    }

    public static void renamePlaylist(final ContentResolver resolver,
                                      final String newPlaylistName, final long playlistid) {
        final ContentValues values = new ContentValues();
        final String[] args = new String[]{
                Long.toString(playlistid)
        };
        values.put(PlaylistsColumns.NAME, newPlaylistName);
        // Changes NAME only on the playlists row whose _id equals playlistid.
        resolver.update(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values, "_id =? ", args);

    }

}
