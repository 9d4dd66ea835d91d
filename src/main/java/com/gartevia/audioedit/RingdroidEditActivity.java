package com.gartevia.audioedit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.webtools.R;

import org.gagravarr.vorbis.VorbisAudioData;
import org.gagravarr.vorbis.VorbisFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The cutter: shows the file's name and length, takes a start and an end in seconds and saves the
 * part between them as a new file beside the original. This class cuts Ogg Vorbis; the fast editor
 * cuts the other formats by overriding {@link #cut}.
 */
public class RingdroidEditActivity extends AppCompatActivity {

    private File mFile;
    /**
     * Stays -1 while the file cannot be read, and save refuses to cut in that case.
     */
    private double mLength = -1;
    private EditText mStart;
    private EditText mEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringdroid_edit);
        // The caller hands the plain file path as the intent's data.
        mFile = new File(getIntent().getData().toString());
        mStart = findViewById(R.id.start);
        mEnd = findViewById(R.id.end);
        ((TextView) findViewById(R.id.file_name)).setText(mFile.getName());
        TextView length = findViewById(R.id.length);
        try {
            // A null output only measures the file.
            mLength = cut(mFile, null, 0, 0);
            length.setText(getString(R.string.cut_length, mLength));
            // Rounded down to hundredths so the default end never exceeds the length: 12.3456 s
            // gives 12.34.
            mEnd.setText(String.valueOf(Math.floor(mLength * 100) / 100));
        } catch (Exception e) {
            length.setText(R.string.cut_unreadable);
        }
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private static double seconds(EditText field) {
        try {
            return Double.parseDouble(field.getText().toString());
        } catch (NumberFormatException e) {
            // NaN fails every comparison, so an unparsable field is rejected by the range check.
            return Double.NaN;
        }
    }

    private void save() {
        double start = seconds(mStart);
        double end = seconds(mEnd);
        if (mLength < 0) {
            Toast.makeText(this, R.string.cut_unreadable, Toast.LENGTH_LONG).show();
            return;
        }
        // Written negated so NaN is rejected too. start must be at least 0 and below end, and end
        // must not pass the length.
        if (!(start >= 0 && start < end && end <= mLength)) {
            Toast.makeText(this, R.string.cut_bad_range, Toast.LENGTH_LONG).show();
            return;
        }
        String name = mFile.getName();
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        String ext = dot < 0 ? "" : name.substring(dot);
        // song.ogg becomes song-cut.ogg, then song-cut2.ogg, song-cut3.ogg and so on while those
        // exist. A name without a dot gets no extension.
        File out = new File(mFile.getParentFile(), base + "-cut" + ext);
        for (int i = 2; out.exists(); i++) {
            out = new File(mFile.getParentFile(), base + "-cut" + i + ext);
        }
        try {
            OutputStream stream = new FileOutputStream(out);
            try {
                cut(mFile, stream, start, end);
            } finally {
                stream.close();
            }
        } catch (Exception e) {
            // Removes the partial output. The stream was already closed by the finally block.
            out.delete();
            Toast.makeText(this, R.string.cut_unreadable, Toast.LENGTH_LONG).show();
            return;
        }
        // Has the media scanner index the new file so it appears in the media store.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(out)));
        Toast.makeText(this, getString(R.string.cut_saved, out.getPath()), Toast.LENGTH_LONG).show();
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        // Only a content-picking caller is returned to; otherwise the screen stays open for more
        // cuts.
        if (getIntent().getBooleanExtra("was_get_content_intent", false)) {
            finish();
        }
    }

    /**
     * Writes the part of src between start and end (seconds) to out, unless out is null, and
     * returns src's length in seconds. Ogg Vorbis is cut by whole pages: each packet carries the
     * granule position (samples so far) of the page it ends on, so a page spans the samples after
     * the previous page's position up to its own. The pages that overlap the range are kept, their
     * positions counted again from the first one's start.
     */
    protected double cut(File src, OutputStream out, double start, double end) throws IOException {
        VorbisFile in = new VorbisFile(src);
        try {
            // Samples per second. The positions below count samples.
            long rate = in.getInfo().getRate();
            // At 44100 Hz, 1.5 s is sample 66150.
            long from = (long) (start * rate);
            long to = (long) (end * rate);
            // The copy reuses the source's info, comment and setup headers.
            VorbisFile cut = out == null ? null : new VorbisFile(out, in.getInfo(), in.getComment(), in.getSetup());
            long previous = 0;
            long current = 0;
            long base = -1;
            VorbisAudioData packet;
            while ((packet = in.getNextAudioPacket()) != null) {
                // Only a larger position starts a new page; packets of the same page leave
                // previous and current as they are.
                if (packet.getGranulePosition() > current) {
                    previous = current;
                    current = packet.getGranulePosition();
                }
                // Keeps packets whose page ends after from and starts before to.
                if (cut != null && current > from && previous < to) {
                    if (base < 0) {
                        // The first kept page's start becomes position zero in the output.
                        base = previous;
                    }
                    // A kept page spanning 44100 to 88200 with base 44100 is written with position
                    // 44100.
                    packet.setGranulePosition(current - base);
                    cut.writeAudioData(packet);
                }
            }
            if (cut != null) {
                cut.close();
            }
            // The last position is the total sample count: 441000 at 44100 Hz gives 10.0 s.
            return current / (double) rate;
        } finally {
            in.close();
        }
    }
}
