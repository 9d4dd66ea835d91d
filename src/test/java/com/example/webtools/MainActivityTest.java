/*
 * Runs MainActivity and its FolderFragment over files written under
 * FolderFragment.EXTERNAL_ROOT_PATH, with a media store provider registered for "media" and read
 * permission granted. setUp rebuilds that tree for each test: three indexed songs, a text file,
 * and an mp3 under Docs that is never indexed. The listings therefore show which files count as
 * music. Tests tap rows and row menus, then call settle() so the main looper and the fragment's
 * loaders finish. Only then do they read the list, the newest MediaPlayer shadow, dialogs, toasts,
 * started intents, the media store or the files themselves. AsyncTasks run inline, and every
 * player reports a fixed duration so playback can start.
 */
package com.example.webtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.beltara.gdqjr087.fragments.FolderFragment;
import com.beltara.gdqjr087.utils.Playlists;
import com.gartevia.audioedit.RingdroidEditActivity;
import com.gartevia.audioedit.fast.RingdroidEditActivityFast;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import mediastore.MediaStoreProvider;

/** The music folder browser, through MainActivity and FolderFragment, on files under external storage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A fixed path shared by all tests, which is why setUp deletes it first.
     */
    private final File root = new File(FolderFragment.EXTERNAL_ROOT_PATH);
    private ContentResolver resolver;
    /**
     * Always the most recently created player, set by the create listener in setUp.
     */
    private ShadowMediaPlayer player;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        resolver = context.getContentResolver();
        // Granted up front. The permission test denies it again before opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The folder scan's AsyncTask runs in place; the song loader keeps its own thread (settle()).
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                // Runs the task on the calling thread, so a folder scan has finished by the time
                // execute returns.
                command.run();
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                // Every data source reports a duration of 3600000 ms and no preparation delay, so
                // any file can be prepared and started.
                return new ShadowMediaPlayer.MediaInfo(3600000, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) {
                // Each new player replaces the last, so assertPlaying inspects the newest one.
                player = shadow;
            }
        });
        // Clears files left by the previous test before the tree is rebuilt.
        delete(root);
        // The titles sort as Alpha, Beta, Zulu. The one-byte files are never decoded by these
        // tests, while b.mp3 gets real frames for the tag and editor tests.
        song(root, "Music/a.ogg", "Alpha", new byte[]{1});
        song(root, "Music/b.mp3", "Beta", mp3());
        song(root, "top.wav", "Zulu", new byte[]{1});
        // Written but never indexed, and not a music format.
        write(new File(root, "Music/notes.txt"), new byte[]{1});
        write(new File(root, "Docs/unindexed.mp3"), mp3());
    }

    @Test
    public void browsesFoldersWithProgressAndWalksBack() {
        open();
        assertEquals(View.VISIBLE, view(R.id.ll_storage_choose).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_sdcard).getVisibility());
        // Before any folder is opened, the sampled corner pixel is fully transparent (0).
        assertEquals(0, progressPixel());

        view(R.id.ll_internal).performClick();
        settle();
        assertEquals(View.VISIBLE, view(R.id.ll_folderview).getVisibility());
        // Docs holds no indexed music, notes.txt is no music format
        assertEquals("[Music, top.wav]", names());
        // After opening storage, the same pixel reads 0xFFB3E5FC, an opaque colour.
        assertEquals(0xFFB3E5FC, progressPixel());

        list().performItemClick(null, row("Music"), 0);
        settle();
        assertEquals("[a.ogg, b.mp3]", names());
        // Back steps from Music to the root listing, then to the storage chooser. Only the third
        // back finishes the activity.
        activity.onBackPressed();
        settle();
        assertEquals("[Music, top.wav]", names());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, view(R.id.ll_storage_choose).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheSdCardOnlyOnARemovableVolume() throws IOException {
        File appDir = context.getExternalFilesDir(null);
        // Marks the app's external files directory as lying on a removable volume.
        ShadowEnvironment.setExternalStorageRemovable(appDir, true);
        // The card root is the path before its first "/Android" segment; for example,
        // "/x/Android/data/p/files" gives "/x".
        File card = new File(appDir.getAbsolutePath().substring(0, appDir.getAbsolutePath().indexOf("/Android")));
        song(card, "card.mp3", "Card", mp3());
        open();
        assertEquals(View.VISIBLE, view(R.id.ll_sdcard).getVisibility());
        view(R.id.ll_sdcard).performClick();
        settle();
        assertEquals("[card.mp3]", names());
        activity.onBackPressed();
        // From the card's top folder, one back returns straight to the chooser.
        assertEquals(View.VISIBLE, view(R.id.ll_storage_choose).getVisibility());
    }

    @Test
    public void playsFilesFoldersAndTheQueue() {
        openInternal();
        // Playing a folder starts its first song, a.ogg.
        menu("Music", R.id.action_play);
        assertPlaying("Music/a.ogg");
        menu("top.wav", R.id.action_play);
        assertPlaying("top.wav");

        list().performItemClick(null, row("Music"), 0);
        settle();
        list().performItemClick(null, row("a.ogg"), 0);
        settle();
        assertPlaying("Music/a.ogg");
        menu("b.mp3", R.id.action_add_to_queue);
        // back from a tapped file's folder goes up
        activity.onBackPressed();
        settle();
        // "Next track" places top.wav ahead of the queued b.mp3.
        menu("top.wav", R.id.action_next_track);

        // Each completion advances: first top.wav, then b.mp3. The third completion still leaves
        // b.mp3 loaded and the player started.
        player.invokeCompletionListener();
        assertPlaying("top.wav");
        player.invokeCompletionListener();
        assertPlaying("Music/b.mp3");
        player.invokeCompletionListener();
        assertPlaying("Music/b.mp3");

        // a folder plays from its first song, whatever file was acted on before
        list().performItemClick(null, row("Music"), 0);
        settle();
        menu("b.mp3", R.id.action_play);
        activity.onBackPressed();
        settle();
        menu("Music", R.id.action_play);
        assertPlaying("Music/a.ogg");
    }

    @Test
    public void addsTheChosenFileOrTheWholeFolderToAPlaylist() {
        // Mix is the only playlist, so pickFirstPlaylist always chooses it.
        long playlist = ContentUris.parseId(Playlists.createPlaylist(resolver, "Mix"));
        openInternal();
        // the adapter lists 2 rows, the loader 3 songs sorted by title: Zulu comes last
        menu("top.wav", R.id.action_add_to_playlist);
        pickFirstPlaylist();
        assertEquals("[Zulu]", memberTitles(playlist));

        menu("Music", R.id.action_add_to_playlist);
        pickFirstPlaylist();
        // The Music folder adds Alpha and Beta. The titles are read sorted, so Zulu stays last and
        // appears once.
        assertEquals("[Alpha, Beta, Zulu]", memberTitles(playlist));
    }

    @Test
    public void cutOpensTheEditorForTheFileTypeAndPausesPlayback() {
        openInternal();
        list().performItemClick(null, row("Music"), 0);
        settle();
        list().performItemClick(null, row("a.ogg"), 0);
        settle();
        menu("a.ogg", R.id.action_edit_song);
        // Opening the editor pauses the song that was playing.
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingdroidEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_EDIT, intent.getAction());
        assertEquals(new File(root, "Music/a.ogg").getAbsolutePath(), intent.getData().toString());

        menu("b.mp3", R.id.action_edit_song);
        intent = shadowOf(activity).getNextStartedActivity();
        // The mp3 opens RingdroidEditActivityFast, while the ogg opened RingdroidEditActivity.
        assertEquals(RingdroidEditActivityFast.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void editsTagsInTheFileAndTheStoreAndReportsAFailedWrite() throws Exception {
        // Indexed under the title Bad, but its bytes are not audio, so writing its tags must fail.
        File bad = song(root, "Music/bad.mp3", "Bad", "no audio".getBytes("UTF-8"));
        openInternal();
        list().performItemClick(null, row("Music"), 0);
        settle();

        menu("b.mp3", R.id.action_edit_tags);
        AlertDialog dialog = dialog("edit_tags");
        // mp3() writes no tag, so the prefilled "Beta" can only come from the media store row.
        assertEquals("Beta", ((EditText) dialog.findViewById(R.id.et_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_title)).setText("New title");
        ((EditText) dialog.findViewById(R.id.et_artist)).setText("New artist");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        File b = new File(root, "Music/b.mp3");
        assertEquals("New title", AudioFileIO.read(b).getTag().getFirst(FieldKey.TITLE));
        assertEquals("New artist", AudioFileIO.read(b).getTag().getFirst(FieldKey.ARTIST));
        // The file's tags and the media store title are both updated, and the other rows are left
        // alone.
        assertEquals("[Alpha, Bad, New title, Zulu]", allTitles());

        menu("bad.mp3", R.id.action_edit_tags);
        dialog = dialog("edit_tags");
        ((EditText) dialog.findViewById(R.id.et_title)).setText("Never");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // A failed write shows the error toast, leaves the store unchanged and leaves the file's
        // bytes untouched.
        assertEquals(context.getString(R.string.tag_edit_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("[Alpha, Bad, New title, Zulu]", allTitles());
        assertEquals("no audio", new String(Files.readAllBytes(bad.toPath()), "UTF-8"));
    }

    @Test
    public void setsTheRingtoneOnlyWithTheWriteSettingsPermission() {
        openInternal();
        // MODE_ERRORED denies the write-settings app op for this app.
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        menu("top.wav", R.id.action_set_as_default_ringtone);
        assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));
        // Without the permission, no ringtone is set and the system's write-settings screen is
        // opened instead.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        menu("top.wav", R.id.action_set_as_default_ringtone);
        // top.wav is the third song inserted in setUp, so its URI ends in 3.
        assertEquals("content://media/external/audio/media/3", Settings.System.getString(resolver, Settings.System.RINGTONE));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutReadPermissionShowsNothingUntilGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        open();
        assertEquals(View.GONE, view(R.id.ll_storage_choose).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_folderview).getVisibility());
        // Nothing is shown while permission is missing, and a request for read access is made
        // instead.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Delivers a grant for the requested permissions under request code 1, after which the
        // chooser appears.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        assertEquals(View.VISIBLE, view(R.id.ll_storage_choose).getVisibility());
    }

    // --- helpers ---

    private void open() {
        // setup() carries the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private void openInternal() {
        open();
        view(R.id.ll_internal).performClick();
        settle();
    }

    /** Runs the main looper until the song loader has delivered. */
    private void settle() {
        // idle() runs only tasks already due. The loop then polls in 50 ms steps, up to 200 times
        // (10 s), while the fragment's loaders are still running, so their results reach the main
        // thread. It gives up silently if they never finish.
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        looper.idle();
        for (int i = 0; i < 200 && folder().getLoaderManager().hasRunningLoaders(); i++) {
            looper.poll(50);
            looper.idle();
        }
    }

    private FolderFragment folder() {
        return (FolderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private ListView list() {
        return (ListView) view(R.id.browser_list);
    }

    private int row(String name) {
        for (int i = 0; i < list().getCount(); i++) {
            // Finds the row by file name, whatever order the adapter uses. It throws if the name
            // is absent.
            if (((File) list().getItemAtPosition(i)).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private String names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list().getCount(); i++) {
            names.add(((File) list().getItemAtPosition(i)).getName());
        }
        // Sorted so the adapter's own ordering never affects the comparison.
        Collections.sort(names);
        return names.toString();
    }

    /** Opens a row's menu and picks the action. */
    private void menu(String name, int action) {
        ListView list = list();
        // getView builds a fresh row view for that position, and clicking its menu icon shows a
        // popup menu.
        list.getAdapter().getView(row(name), null, list).findViewById(R.id.img_menu).performClick();
        // Runs the chosen item's action as if the user had picked it from the newest popup.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(action, 0);
        settle();
    }

    private AlertDialog dialog(String tag) {
        // The fragment shows its dialogs through its child fragment manager under these tags.
        return (AlertDialog) ((DialogFragment) folder().getChildFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private void pickFirstPlaylist() {
        dialog("pick_playlist").getListView().performItemClick(null, 0, 0);
        settle();
    }

    private void assertPlaying(String path) {
        // Compared by absolute path, the form in which the data source is expected to be set.
        assertEquals(DataSource.toDataSource(new File(root, path).getAbsolutePath()), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    private int progressPixel() {
        View tv = view(R.id.tv_folder_link);
        // Lays the folder-link view out at 100x40, draws it into a bitmap and samples the
        // top-right pixel at (99, 0).
        tv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        tv.layout(0, 0, 100, 40);
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        tv.draw(new Canvas(bitmap));
        return bitmap.getPixel(99, 0);
    }

    private void allowWriteSettings(int mode) {
        // Sets the write-settings app op for this app's uid and package, which is what the
        // ringtone action consults.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), mode);
    }

    private String memberTitles(long playlist) {
        return titles(MediaStore.Audio.Playlists.Members.getContentUri("external", playlist));
    }

    private String allTitles() {
        return titles(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    private String titles(Uri uri) {
        List<String> titles = new ArrayList<>();
        // Sorted by title, so results come back in a fixed order.
        Cursor c = resolver.query(uri, new String[]{MediaStore.Audio.Media.TITLE}, null, null, MediaStore.Audio.Media.TITLE);
        while (c.moveToNext()) {
            titles.add(c.getString(0));
        }
        c.close();
        return titles.toString();
    }

    /** Writes the file under dir and indexes it as music in the media store. */
    private File song(File dir, String path, String title, byte[] data) throws IOException {
        File file = new File(dir, path);
        write(file, data);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        // Only path, title and the music flag are stored; the row id is left to the provider.
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private static void write(File file, byte[] data) throws IOException {
        // Creates any missing parent folders, so paths such as "Music/a.ogg" can be written
        // directly.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles() returns null for plain files and missing paths, so these are deleted
        // directly.
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Six frames of silence: MPEG-1 Layer III, 32 kbit/s, 32 kHz, mono, 144 bytes each. */
    static byte[] mp3() {
        byte[] data = new byte[6 * 144];
        // Only the first four bytes of each 144-byte frame are set; the remaining 140 stay zero.
        for (int i = 0; i < data.length; i += 144) {
            data[i] = (byte) 0xFF;
            data[i + 1] = (byte) 0xFB;
            data[i + 2] = (byte) 0x18;
            data[i + 3] = (byte) 0xC0;
        }
        return data;
    }
}
