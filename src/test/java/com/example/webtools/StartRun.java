package com.example.webtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.example.webtools.configserver.ConfigServer;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not part of the normal test run; surefire runs *Test classes):
 *   mvn -B -q test -Dtest=StartRun -Dconfig=stubs/config/direct.txt
 * Starts the config server stand-in with the config file, registers the media store stand-in,
 * launches SplashActivity as a phone would (grants what it requests, lets the clock run) and
 * follows each activity the app starts.
 * For each screen it prints "screen: CLASS", the texts it shows (and its dialogs' texts), and
 * writes target/screens/NN-CLASS.png. When a screen starts nothing, it taps the one way on, if
 * there is one: a dialog's positive button, else the screen's only visible button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    private final File screens = new File("target/screens");
    private int shots;

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Falls back to the direct config when -Dconfig is not given.
        ConfigServer server = Phone.serve(new File(System.getProperty("config", "stubs/config/direct.txt")));
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        screens.mkdirs();
        // Clears PNGs from earlier runs so the numbering in target/screens starts clean.
        for (File old : screens.listFiles()) {
            old.delete();
        }
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
            // Stops when nothing was started or the intent names no component, such as a link
            // opened by URL; that case is printed below.
            while (intent != null && intent.getComponent() != null) {
                // Counts taken before the screen starts, so only its own dialogs and toasts are
                // reported.
                int dialogs = ShadowDialog.getShownDialogs().size();
                int toasts = ShadowToast.shownToastCount();
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity activity = Phone.start(screen, intent);
                System.out.println("screen: " + screen.getName());
                Button on = show(activity, dialogs);
                if (ShadowToast.shownToastCount() > toasts) {
                    System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                }
                intent = Phone.next(activity);
                // A tap happens only when the screen started nothing by itself, and only when
                // exactly one way on was found.
                if (intent == null && on != null) {
                    System.out.println("tap: " + on.getText());
                    on.performClick();
                    Phone.clock();
                    intent = Phone.next(activity);
                }
            }
            if (intent != null) {
                System.out.println("opens: " + intent);
            }
        } finally {
            server.stop();
        }
    }

    /** Prints the screen's and its new dialogs' texts, writes their PNGs; returns the one way on. */
    private Button show(Activity activity, int dialogsBefore) throws IOException {
        String name = activity.getClass().getSimpleName();
        List<Button> buttons = new ArrayList<Button>();
        View decor = activity.getWindow().getDecorView();
        print(decor, buttons);
        png(decor, View.MeasureSpec.EXACTLY, name);
        // Only a single visible button counts as the way on; with none or several there is no tap.
        Button on = buttons.size() == 1 ? buttons.get(0) : null;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Only dialogs shown since this screen started; earlier ones stay in the shadow's list.
        for (Dialog dialog : dialogs.subList(dialogsBefore, dialogs.size())) {
            if (dialog.isShowing()) {
                System.out.println("  dialog: " + dialog.getClass().getSimpleName());
                List<Button> dialogButtons = new ArrayList<Button>();
                print(dialog.getWindow().getDecorView(), dialogButtons);
                png(dialog.getWindow().getDecorView(), View.MeasureSpec.AT_MOST, name + "-dialog");
                // The positive button wins only if print() found it, that is shown and with text.
                if (dialog instanceof AlertDialog && dialogButtons.contains(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE))) {
                    on = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                }
            }
        }
        return on;
    }

    private static void print(View view, List<Button> buttons) {
        // Hidden subtrees are skipped, so their buttons are never tap candidates.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews, so they are collected here; a button with empty text is neither
        // printed nor collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            if (view instanceof Button) {
                buttons.add((Button) view);
            }
        } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            System.out.println("  WebView: " + shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    private void png(View view, int mode, String name) throws IOException {
        Phone.layOut(view, mode);
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Numbered in order taken, for example 01-SplashActivity.png; %02d pads to two digits
        // only.
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
        OutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("  png: " + file);
    }
}
