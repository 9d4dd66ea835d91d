/*
 * Runs the Playlists and SongUtils helpers against a media store content provider registered under
 * the "media" authority, and runs RecyclerViewUtils.inflateChild on a grid-managed RecyclerView.
 * Every call goes through the real ContentResolver, so rows written by one helper are read back by
 * the next within the same test. Store records each cursor the provider returns, and
 * assertCursorsClosed checks that the helpers closed all of them. setUp empties that record so
 * cursors from an earlier test are never counted. audio() seeds music rows, and members() reads a
 * playlist back in play order for comparison.
 */
package com.beltara.gdqjr087.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.webtools.R;
import com.example.webtools.model.Song;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mediastore.MediaStoreProvider;

/** Playlists and SongUtils against the media store stand-in; RecyclerViewUtils.inflateChild. */
@RunWith(RobolectricTestRunner.class)
public class MusicUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Assigned in setUp only after the provider is registered, so "media" URIs reach Store.
     */
    private ContentResolver resolver;

    /** The media store stand-in, keeping each cursor it hands out. */
    public static class Store extends MediaStoreProvider {
        /**
         * Static because Robolectric creates the provider instance itself, and the test can only
         * reach it through the class. The list therefore lives across tests and must be cleared in
         * setUp.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Delegates the actual lookup to the parent provider, then records the result before
            // returning it.
            Cursor c = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(c);
            return c;
        }
    }

    @Before
    public void setUp() {
        // Cleared before registration, so only cursors handed out during this test are checked.
        Store.cursors.clear();
        // Binds Store to the "media" authority, so every MediaStore URI that the helpers query or
        // update lands in it.
        Robolectric.setupContentProvider(Store.class, "media");
        resolver = context.getContentResolver();
    }

    /**
     * A helper that leaves any cursor open fails here. members() closes its own cursor, so it may
     * run before this check.
     */
    private static void assertCursorsClosed() {
        for (Cursor c : Store.cursors) {
            assertTrue(c.isClosed());
        }
    }

    @Test
    public void createsFindsRenamesAndDeletesPlaylists() {
        long rock = ContentUris.parseId(Playlists.createPlaylist(resolver, "Rock"));
        long jazz = ContentUris.parseId(Playlists.createPlaylist(resolver, "Jazz"));
        assertEquals(String.valueOf(rock), Playlists.getPlayListId(resolver, "Rock"));
        // An unknown name yields the empty string, not null.
        assertEquals("", Playlists.getPlayListId(resolver, "Pop"));

        // The new name comes first, then the id. Afterwards the old name finds nothing and the new
        // name finds the same id.
        Playlists.renamePlaylist(resolver, "Pop", rock);
        assertEquals("", Playlists.getPlayListId(resolver, "Rock"));
        assertEquals(String.valueOf(rock), Playlists.getPlayListId(resolver, "Pop"));

        // Deletion by name removes only Pop and leaves Jazz. Deletion by id removes Jazz next.
        Playlists.deletePlaylist(resolver, "Pop");
        assertEquals("", Playlists.getPlayListId(resolver, "Pop"));
        assertEquals(String.valueOf(jazz), Playlists.getPlayListId(resolver, "Jazz"));
        Playlists.deletePlaylist(resolver, jazz);
        assertEquals("", Playlists.getPlayListId(resolver, "Jazz"));
        assertCursorsClosed();
    }

    @Test
    public void addsChecksMovesAndRemovesMembers() {
        // a and b share album 7, while c and d sit alone in albums 8 and 9, so adding album 7 adds
        // exactly a and b.
        long a = audio("/m/a.mp3", 7), b = audio("/m/b.mp3", 7), c = audio("/m/c.mp3", 8), d = audio("/m/d.mp3", 9);
        long list = ContentUris.parseId(Playlists.createPlaylist(resolver, "Mix"));
        Playlists.addSongToPlaylist(resolver, list, c);
        Playlists.addListSongToPlaylist(resolver, list, Arrays.asList(song(d), song(c)));
        Playlists.addAlbumToPlaylist(resolver, list, 7);
        // Members are appended in call order: c, then d and c in list order, then a and b from the
        // album. c appears twice, so duplicates are kept.
        assertEquals(Arrays.asList(c, d, c, a, b), members(list));
        assertTrue(Playlists.checkPlaylistHasSong(resolver, list, a));
        assertCursorsClosed();

        // Moving position 3 (a) to position 0 shifts the rest down: [c, d, c, a, b] becomes [a, c,
        // d, c, b].
        assertTrue(Playlists.moveItem(resolver, list, 3, 0));
        assertEquals(Arrays.asList(a, c, d, c, b), members(list));

        // Removal is by audio id, so both copies of c go, leaving [a, d, b].
        Playlists.removeFromPlaylist(resolver, list, c);
        assertEquals(Arrays.asList(a, d, b), members(list));
        assertFalse(Playlists.checkPlaylistHasSong(resolver, list, c));
    }

    @Test
    public void setsTheDefaultRingtoneAndFindsRealPaths() {
        long id = audio("/m/ring.mp3", 1);
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));
        // The Song carries only the id, so the ringtone URI is built from the id alone, as the
        // expected value on the next line shows.
        SongUtils.setAsDefaultRingTone(context, song(id));
        assertEquals(uri.toString(), Settings.System.getString(resolver, Settings.System.RINGTONE));
        assertEquals(context.getString(R.string.default_ringtone_success_message), ShadowToast.getTextOfLatestToast());

        // A content URI resolves through its DATA column. A file URI returns its own path.
        assertEquals("/m/ring.mp3", SongUtils.getRealPathFromURI(context, uri));
        assertEquals("/m/plain.mp3", SongUtils.getRealPathFromURI(context, Uri.parse("file:///m/plain.mp3")));
        // Also covers the cursors opened by getRealPathFromURI.
        assertCursorsClosed();
    }

    @Test
    public void inflatesAChildWithTheLayoutManagersParams() {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The child gets GridLayoutManager params with width MATCH_PARENT, yet it is not attached
        // to the RecyclerView.
        View child = RecyclerViewUtils.inflateChild(LayoutInflater.from(context), R.layout.layout_row_item, recyclerView);
        assertTrue(child.getLayoutParams() instanceof GridLayoutManager.LayoutParams);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, child.getLayoutParams().width);
        assertNull(child.getParent());
        assertEquals(0, recyclerView.getChildCount());
    }

    private long audio(String path, long albumId) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, path);
        values.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        // The inserted row's id is the last segment of the returned URI.
        return ContentUris.parseId(resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
    }

    private static Song song(long id) {
        // Only the id is set; every other field is null or zero.
        return new Song(id, null, null, null, 0, 0, 0, null);
    }

    /** The playlist's audio ids in play order. */
    private List<Long> members(long playlist) {
        List<Long> ids = new ArrayList<>();
        // Sorting by PLAY_ORDER is what lets the tests compare positions after moves.
        Cursor c = resolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlist),
                new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER);
        while (c.moveToNext()) {
            ids.add(c.getLong(0));
        }
        c.close();
        return ids;
    }
}
