/*
 * Writes small MP3, WAV and Ogg Vorbis files into a temporary folder, opens the cutting editors on
 * them with an edit intent, and checks each saved cut. MP3 must be cut on whole frames, WAV on
 * samples with its RIFF and data sizes rewritten, and Ogg on whole pages with granule positions
 * restarting from the cut. save() types start and end seconds, taps save, and takes the output
 * path from the last media-scan broadcast, checking that the file sits beside its source and that
 * the toast names it. Unreadable files and refused ranges must give a toast and leave no file and
 * no broadcast.
 */
package com.gartevia.audioedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.example.webtools.R;
import com.gartevia.audioedit.fast.RingdroidEditActivityFast;

import org.gagravarr.vorbis.VorbisAudioData;
import org.gagravarr.vorbis.VorbisFile;
import org.gagravarr.vorbis.VorbisInfo;
import org.gagravarr.vorbis.VorbisComments;
import org.gagravarr.vorbis.VorbisSetup;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioCutterTest {
    /**
     * 144 × 128000 / 44100 ≈ 417.96, so an unpadded frame is 417 bytes; each Layer III frame holds
     * 1152 samples, about 26.1 ms.
     */
    private static final int MP3_FRAME = 417; // MPEG-1 Layer III, 128 kbit/s, 44100 Hz, no padding

    /**
     * A new folder for each test, so file counts and outputs start from empty.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the editor with the intent FolderFragment's cut action builds. */
    private Activity open(Class<? extends Activity> editor, File file) {
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(file.getPath()));
        intent.putExtra("was_get_content_intent", false);
        intent.setClass(RuntimeEnvironment.getApplication(), editor);
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    /** Saves start..end and answers the file written, after checking the message and the scan. */
    private File save(Activity editor, String start, String end) {
        ((EditText) editor.findViewById(R.id.start)).setText(start);
        ((EditText) editor.findViewById(R.id.end)).setText(end);
        editor.findViewById(R.id.save).performClick();
        // The last broadcast must be the media-scanner request for the new file, and its path
        // names the output.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File out = new File(scan.getData().getPath());
        // The cut is written into the same folder as its source.
        assertEquals(folder.getRoot(), out.getParentFile());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(out.getPath()));
        return out;
    }

    private File write(String name, byte[] data) throws IOException {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), data);
        return file;
    }

    @Test
    public void mp3IsCutAtFrames() throws Exception {
        // 200 frames after a 10-byte ID3 header; only the frame headers are set, and every other
        // byte is zero.
        byte[] mp3 = new byte[200 * MP3_FRAME + 10];
        // An ID3v2 header whose size field is zero, so the tag ends right after these 10 bytes.
        System.arraycopy(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0}, 0, mp3, 0, 10);
        for (int pos = 10; pos < mp3.length; pos += MP3_FRAME) {
            System.arraycopy(new byte[]{(byte) 0xff, (byte) 0xfb, (byte) 0x90, 0}, 0, mp3, pos, 4);
        }
        Activity editor = open(RingdroidEditActivityFast.class, write("song.mp3", mp3));
        assertEquals("song.mp3", ((TextView) editor.findViewById(R.id.file_name)).getText().toString());
        // The expected length is 200 × 1152 / 44100 ≈ 5.224 s, formatted through the cut_length
        // string.
        assertEquals(editor.getString(R.string.cut_length, 200 * 1152 / 44100.0),
                ((TextView) editor.findViewById(R.id.length)).getText().toString());

        File out = save(editor, "1", "3");
        assertEquals("song-cut.mp3", out.getName());
        // The output holds whole frames only, with no partial frame at the end.
        assertEquals(0, out.length() % MP3_FRAME);
        // Two seconds is about 76.6 frames; the check allows one frame, about 0.026 s, either way.
        assertEquals(2.0, out.length() / MP3_FRAME * 1152 / 44100.0, 1152 / 44100.0);
        byte[] cut = Files.readAllBytes(out.toPath());
        // The output's second byte matches the frame header, so the file starts on a frame rather
        // than on the ID3 tag.
        assertEquals(0xfb, cut[1] & 0xff);
    }

    @Test
    public void wavIsCutAtSamplesWithItsSizesRewritten() throws Exception {
        // A 44-byte header plus 3 s of mono 16-bit audio at 8000 Hz: 3 × 8000 × 2 = 48000 data
        // bytes.
        ByteBuffer wav = ByteBuffer.allocate(44 + 3 * 8000 * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 plus the data size. The fmt chunk gives PCM, 1 channel, 8000 Hz,
        // 16000 bytes per second, a block align of 2 and 16 bits per sample.
        wav.put("RIFF".getBytes()).putInt(36 + 3 * 8000 * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(3 * 8000 * 2);
        for (int i = 0; i < 3 * 8000; i++) {
            // Sample i holds the value i, so each sample's value gives its index in the source.
            wav.putShort((short) i);
        }
        File out = save(open(RingdroidEditActivityFast.class, write("tone.wav", wav.array())), "0.5", "2");

        ByteBuffer cut = ByteBuffer.wrap(Files.readAllBytes(out.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The range 0.5 to 2 s is 1.5 s, which is 12000 samples or 24000 bytes after the 44-byte
        // header.
        assertEquals(44 + 12000 * 2, cut.capacity());
        // The RIFF size at offset 4 must be the total length minus 8, and the data size at offset
        // 40 must equal the data bytes.
        assertEquals(cut.capacity() - 8, cut.getInt(4));
        assertEquals(12000 * 2, cut.getInt(40));
        assertEquals((short) 4000, cut.getShort(44)); // the sample at 0.5 s comes first
    }

    @Test
    public void oggIsCutByPages() throws Exception {
        // 30 pages of 800 samples (0.1 s at 8000 Hz), each holding two packets.
        VorbisInfo info = new VorbisInfo();
        info.setRate(8000);
        info.setChannels(1);
        info.setBlocksize0(256);
        info.setBlocksize1(2048);
        VorbisSetup setup = new VorbisSetup();
        // A 16-byte setup packet: packet type 5 and the "vorbis" marker, followed by zeros.
        setup.setData(Arrays.copyOf(new byte[]{5, 'v', 'o', 'r', 'b', 'i', 's'}, 16));
        File ogg = new File(folder.getRoot(), "voice.ogg");
        VorbisFile writer = new VorbisFile(new FileOutputStream(ogg), info, new VorbisComments(), setup);
        for (int page = 1; page <= 30; page++) {
            for (int packet = 0; packet < 2; packet++) {
                VorbisAudioData data = new VorbisAudioData(new byte[]{(byte) page, (byte) packet});
                // The granule position is the sample count at the end of the page, 800 per page,
                // so page 11 ends at 8800, which is 1.1 s.
                data.setGranulePosition(page * 800);
                writer.writeAudioData(data);
            }
        }
        writer.close();

        // Ogg files go to RingdroidEditActivity rather than the fast editor.
        File out = save(open(RingdroidEditActivity.class, ogg), "1.05", "1.95");
        VorbisFile cut = new VorbisFile(out);
        VorbisAudioData data = cut.getNextAudioPacket();
        // Page 11 spans samples 8000 to 8800, which is 1.0 to 1.1 s, so it holds 1.05 s and its
        // first packet must come first.
        assertArrayEquals(new byte[]{11, 0}, data.getData()); // the page holding 1.05 s comes first
        long last = 0;
        for (; data != null; data = cut.getNextAudioPacket()) {
            last = data.getGranulePosition();
        }
        cut.close();
        // Pages 11 to 20 remain, ten pages or 1.0 s. The last granule over 8000 must be within 0.1
        // of 0.9, so granules are counted from the cut; kept from the source, the last one would
        // be 2.0 s.
        assertEquals(0.9, last / 8000.0, 0.1);
    }

    @Test
    public void refusedRangesAndUnreadableFilesWriteNothing() throws Exception {
        // For an empty file, both the length label and the toast on save show cut_unreadable.
        File wav = write("empty.wav", new byte[0]);
        Activity unreadable = open(RingdroidEditActivityFast.class, wav);
        assertEquals(unreadable.getString(R.string.cut_unreadable),
                ((TextView) unreadable.findViewById(R.id.length)).getText().toString());
        unreadable.findViewById(R.id.save).performClick();
        assertEquals(unreadable.getString(R.string.cut_unreadable), ShadowToast.getTextOfLatestToast());

        // 100 frames with no ID3 header: 100 × 1152 / 44100 ≈ 2.61 s long.
        byte[] mp3 = new byte[100 * MP3_FRAME];
        for (int pos = 0; pos < mp3.length; pos += MP3_FRAME) {
            System.arraycopy(new byte[]{(byte) 0xff, (byte) 0xfb, (byte) 0x90, 0}, 0, mp3, pos, 4);
        }
        Activity editor = open(RingdroidEditActivityFast.class, write("song.mp3", mp3));
        // The refused ranges are start after end, start equal to end, end past the 2.61 s length,
        // and a blank start; each must give cut_bad_range.
        for (String[] range : new String[][]{{"2", "1"}, {"1", "1"}, {"1", "9"}, {"", "1"}}) {
            ((EditText) editor.findViewById(R.id.start)).setText(range[0]);
            ((EditText) editor.findViewById(R.id.end)).setText(range[1]);
            editor.findViewById(R.id.save).performClick();
            assertEquals(editor.getString(R.string.cut_bad_range), ShadowToast.getTextOfLatestToast());
        }
        // Only the two source files exist, so none of the refused saves wrote an output.
        assertEquals(2, folder.getRoot().list().length);
        // No scan broadcast was sent for the unreadable file or the refused ranges.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
