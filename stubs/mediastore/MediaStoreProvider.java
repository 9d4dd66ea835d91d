/*
 * Stand-in for the device's media store (authority "media"), which Robolectric does not have: an
 * SQLite ContentProvider serving external audio media rows, playlists and playlist members, as the
 * app's code asks for them. Tests and the start run register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    private static final int AUDIO = 1, AUDIO_ID = 2, PLAYLISTS = 3, PLAYLIST_ID = 4, MEMBERS = 5, MEMBER_ID = 6;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "*/audio/media", AUDIO);
        MATCHER.addURI("media", "*/audio/media/#", AUDIO_ID);
        MATCHER.addURI("media", "*/audio/playlists", PLAYLISTS);
        MATCHER.addURI("media", "*/audio/playlists/#", PLAYLIST_ID);
        MATCHER.addURI("media", "*/audio/playlists/#/members", MEMBERS);
        MATCHER.addURI("media", "*/audio/playlists/#/members/#", MEMBER_ID);
    }

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        // The helper gets a null database name, so this store lives in memory and starts empty
        // each time the provider is created, whereas the device's media store keeps its rows on
        // disk.
        mHelper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                        + " artist TEXT, album TEXT, album_id INTEGER, artist_id INTEGER, track INTEGER,"
                        + " duration INTEGER, is_music INTEGER)");
                db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
                db.execSQL("CREATE TABLE members (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER,"
                        + " audio_id INTEGER, play_order INTEGER)");
                // A member row as the store shows it: the audio's columns beside the member's own.
                db.execSQL("CREATE VIEW members_view AS SELECT m._id AS _id, m.playlist_id AS playlist_id,"
                        + " m.audio_id AS audio_id, m.play_order AS play_order, a._data AS _data,"
                        + " a.title AS title, a.artist AS artist, a.album AS album, a.album_id AS album_id,"
                        + " a.artist_id AS artist_id, a.track AS track, a.duration AS duration,"
                        + " a.is_music AS is_music FROM members m LEFT JOIN audio a ON a._id = m.audio_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table, the selection narrowed to the row or playlist that the Uri names, then its arguments. */
    private String[] target(Uri uri, boolean reading) {
        List<String> segments = uri.getPathSegments();
        switch (MATCHER.match(uri)) {
            case AUDIO:
                return new String[]{"audio", null};
            case AUDIO_ID:
                return new String[]{"audio", "_id = ?", Long.toString(ContentUris.parseId(uri))};
            case PLAYLISTS:
                return new String[]{"playlists", null};
            case PLAYLIST_ID:
                return new String[]{"playlists", "_id = ?", Long.toString(ContentUris.parseId(uri))};
            case MEMBERS:
                return new String[]{reading ? "members_view" : "members", "playlist_id = ?",
                        Long.toString(Long.parseLong(segments.get(3)))};
            case MEMBER_ID:
                return new String[]{reading ? "members_view" : "members", "playlist_id = ? AND _id = ?",
                        Long.toString(Long.parseLong(segments.get(3))), Long.toString(ContentUris.parseId(uri))};
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /** The Uri's own selection arguments, then the caller's. */
    private static String[] args(String[] target, String[] selectionArgs) {
        String[] own = Arrays.copyOfRange(target, 2, target.length);
        return selectionArgs == null ? own : DatabaseUtils.appendSelectionArgs(own, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] t = target(uri, true);
        Cursor c = mHelper.getReadableDatabase().query(t[0], projection,
                DatabaseUtils.concatenateWhere(t[1], selection), args(t, selectionArgs), null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] t = target(uri, false);
        ContentValues row = new ContentValues(values);
        if (MATCHER.match(uri) == MEMBERS) {
            row.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
        }
        long id = mHelper.getWritableDatabase().insert(t[0], null, row);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (MATCHER.match(uri) == MEMBER_ID && "true".equals(uri.getQueryParameter("move"))) {
            return move(Long.parseLong(uri.getPathSegments().get(3)), (int) ContentUris.parseId(uri),
                    values.getAsInteger("play_order"));
        }
        String[] t = target(uri, false);
        int count = mHelper.getWritableDatabase().update(t[0], values,
                DatabaseUtils.concatenateWhere(t[1], selection), args(t, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Moves the member at list position from (0-based, in play order) to position to; the play
     * orders that the playlist already uses are handed out again in the new order.
     */
    private int move(long playlistId, int from, int to) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        List<Long> ids = new ArrayList<Long>();
        List<Integer> orders = new ArrayList<Integer>();
        Cursor c = db.query("members", new String[]{"_id", "play_order"}, "playlist_id = ?",
                new String[]{Long.toString(playlistId)}, null, null, "play_order");
        while (c.moveToNext()) {
            ids.add(c.getLong(0));
            orders.add(c.getInt(1));
        }
        c.close();
        if (from == to || from < 0 || to < 0 || from >= ids.size() || to >= ids.size()) {
            return 0;
        }
        ids.add(to, ids.remove(from));
        int changed = 0;
        for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
            ContentValues v = new ContentValues();
            v.put("play_order", orders.get(i));
            changed += db.update("members", v, "_id = ?", new String[]{Long.toString(ids.get(i))});
        }
        return changed;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] t = target(uri, false);
        int count = mHelper.getWritableDatabase().delete(t[0],
                DatabaseUtils.concatenateWhere(t[1], selection), args(t, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub; the platform's media provider returns a MIME type for its
        // audio and playlist Uris.
        return null;
    }
}
