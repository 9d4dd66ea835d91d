package com.example.webtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.example.webtools.configserver.ConfigServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** Runs the app as a phone would: the config server stand-in, the system's part, the clock. */
final class Phone {
    private Phone() {
    }

    /** Starts the config server on a free port with this config file and points the app at it. */
    static ConfigServer serve(File config) throws IOException {
        // Port 0 lets the server take a free port, and getUrl reports the one it got.
        ConfigServer server = new ConfigServer(config, 0);
        // A system property stays set for later tests in the same JVM until changed.
        System.setProperty("config.server", server.getUrl());
        return server;
    }

    /** Sample stubs/config/NAME.txt, with lines changed as line number, value, line number, value... */
    static File sample(String name, Object... changes) throws IOException {
        File file = new File("stubs/config/" + name + ".txt");
        // Without changes the sample itself is returned, not a copy, so callers must not write to
        // it.
        if (changes.length == 0) {
            return file;
        }
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        for (int i = 0; i < changes.length; i += 2) {
            // Line numbers are 1-based; an odd count, a non-Integer number or a line past the end
            // throws.
            lines.set((Integer) changes[i] - 1, (String) changes[i + 1]);
        }
        File copy = File.createTempFile(name, ".txt");
        // Each changed sample is a fresh temp file, removed when the JVM exits.
        copy.deleteOnExit();
        Files.write(copy.toPath(), lines, StandardCharsets.UTF_8);
        return copy;
    }

    /** Line N of sample NAME: what SplashActivity reads as configValueN. */
    static String line(String name, int n) throws IOException {
        return Files.readAllLines(sample(name).toPath(), StandardCharsets.UTF_8).get(n - 1);
    }

    /** Measures and lays the view out at the display's size, in this MeasureSpec mode. */
    static void layOut(View view, int mode) {
        DisplayMetrics display = view.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, mode),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Creates and shows the activity, grants the permissions it requests and lets the clock run. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(activity).getNextStartedActivity(); // the system's permission screen
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]); // all PERMISSION_GRANTED
        }
        clock();
        return activity;
    }

    static void clock() {
        // Advances the main looper's clock 3 seconds, running every message that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
