/*
 * Overrides the base cutter for files that are not Ogg. It reads the whole file into memory and
 * sends it to the WAV routine when the header says RIFF/WAVE, and to the MP3 routine otherwise.
 * Both routines return the full length in seconds and write only when out is non-null, so the base
 * activity's length query, made with a null stream, runs the same walk as a save.
 */
package com.gartevia.audioedit.fast;

import com.gartevia.audioedit.RingdroidEditActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * The cutter's screen for the files other than Ogg: WAV, cut at whole samples, and MP3, cut at
 * the frame boundaries that the frame headers give.
 */
public class RingdroidEditActivityFast extends RingdroidEditActivity {

    /**
     * Sample rates by the header's 2-bit index for MPEG-1; MPEG-2 and 2.5 halve and quarter them.
     */
    private static final int[] RATES = {44100, 48000, 32000};
    /**
     * Kilobits per second by the 4-bit bitrate index; index 0 and 15 are rejected before lookup.
     */
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    @Override
    protected double cut(File src, OutputStream out, double start, double end) throws IOException {
        // The file must fit in one array whose size is the file length cast to int.
        byte[] data = new byte[(int) src.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(src));
        try {
            in.readFully(data);
        } finally {
            in.close();
        }
        // Anything without the RIFF/WAVE header goes to the MP3 walk, which throws when it finds
        // no frame.
        boolean wav = data.length > 12 && new String(data, 0, 4, "US-ASCII").equals("RIFF")
                && new String(data, 8, 4, "US-ASCII").equals("WAVE");
        return wav ? cutWav(data, out, start, end) : cutMp3(data, out, start, end);
    }

    /** Keeps the header chunks, rewrites the RIFF and data sizes, and copies whole sample frames. */
    private static double cutWav(byte[] data, OutputStream out, double start, double end) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int rate = 0;
        int align = 0;
        // Chunks start after the 12-byte RIFF header; each one is a 4-byte id, a 4-byte
        // little-endian size, then the payload.
        int pos = 12;
        while (pos + 8 <= data.length) {
            String id = new String(data, pos, 4, "US-ASCII");
            int size = buffer.getInt(pos + 4);
            if (id.equals("fmt ")) {
                // The sample rate sits 4 bytes into the fmt payload and the block align (bytes per
                // sample frame) 12 bytes in.
                rate = buffer.getInt(pos + 12);
                align = buffer.getShort(pos + 20);
            } else if (id.equals("data") && align > 0) {
                // Frames are capped by the bytes actually present, in case the declared size runs
                // past the end of the file.
                long frames = Math.min(size & 0xffffffffL, data.length - pos - 8) / align;
                if (out != null) {
                    // At 44100 Hz with an align of 4, a start of 1.0 and an end of 2.5 give from =
                    // 176400 and to = 441000, so 264600 bytes are copied.
                    int from = (int) Math.min((long) (start * rate), frames) * align;
                    int to = (int) Math.min((long) (end * rate), frames) * align;
                    ByteBuffer header = ByteBuffer.wrap(Arrays.copyOf(data, pos + 8)).order(ByteOrder.LITTLE_ENDIAN);
                    // The RIFF size is the file length minus 8, which here is the header up to the
                    // data payload (pos + 8) plus the cut bytes, minus 8.
                    header.putInt(4, pos + to - from);
                    header.putInt(pos + 4, to - from);
                    out.write(header.array());
                    out.write(data, pos + 8 + from, to - from);
                }
                return frames / (double) rate;
            }
            // Odd-sized chunks carry one pad byte, so the next chunk starts at an even offset.
            pos += 8 + size + (size & 1);
        }
        throw new IOException("no WAV data");
    }

    /**
     * Walks the MPEG audio Layer III frames (after an ID3v2 tag, skipping bytes that start no
     * frame) and copies each frame that starts within the range.
     */
    private static double cutMp3(byte[] data, OutputStream out, double start, double end) throws IOException {
        int pos = 0;
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // The ID3v2 size is syncsafe, 7 bits per byte, after a 10-byte header: size bytes 0,
            // 0, 2, 1 give 2 << 7 | 1 = 257, so frames are searched from 267.
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
        }
        double seconds = 0;
        boolean found = false;
        while (pos + 4 <= data.length) {
            int b1 = data[pos + 1] & 0xff;
            int b2 = data[pos + 2] & 0xff;
            int version = (b1 >> 3) & 3;
            int bitrate = b2 >> 4;
            int rateIndex = (b2 >> 2) & 3;
            // sync bits, Layer III, a known version, bitrate and sample rate
            if ((data[pos] & 0xff) != 0xff || (b1 & 0xe6) != 0xe2 || version == 1
                    || bitrate == 0 || bitrate == 15 || rateIndex == 3) {
                pos++;
                continue;
            }
            boolean mpeg1 = version == 3;
            // A version of 2 halves the base rate and 0 quarters it: index 0 gives 22050 or 11025.
            int rate = RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int samples = mpeg1 ? 1152 : 576;
            // For MPEG-1 at 128 kbps and 44100 Hz, 144 * 128000 / 44100 = 417 bytes, plus 1 when
            // the padding bit is set.
            int length = samples / 8 * (mpeg1 ? MPEG1_KBPS : MPEG2_KBPS)[bitrate] * 1000 / rate + ((b2 >> 1) & 1);
            // A frame cut short by the end of the file stops the walk, and it is not counted in
            // the returned length.
            if (pos + length > data.length) {
                break;
            }
            // A frame is kept when its start time falls in [start, end). At 44100 Hz each MPEG-1
            // frame advances the time by about 0.026 s.
            if (out != null && seconds >= start && seconds < end) {
                out.write(data, pos, length);
            }
            found = true;
            seconds += samples / (double) rate;
            pos += length;
        }
        if (!found) {
            throw new IOException("no MP3 frames");
        }
        return seconds;
    }
}
