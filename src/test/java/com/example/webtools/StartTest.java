/*
 * Runs SplashActivity against a config server built from a sample config and follows the intents
 * it and the following screens start. The routes lead straight to MainActivity, through an alert
 * to UnlockMeActivity, or to UnlockMeActivity, whose btnMakeUp then opens MainActivity or
 * UnlockedHomeActivity. Expected titles, texts, links and HTML are read back from the same sample
 * through Phone.line, so the tests follow the config files rather than fixed strings. splash()
 * starts the server, which the After method stops, and keeps the splash activity for tests that
 * act inside it later.
 */
package com.example.webtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.example.webtools.configserver.ConfigServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Set by splash(), which every test here calls, and stopped after each test.
     */
    private ConfigServer server;
    /**
     * Kept so the alert test can tap the dialog and then read what the splash opens.
     */
    private Activity splash;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches SplashActivity against the config server serving this config; returns what it opens. */
    private Intent splash(File config) throws IOException {
        server = Phone.serve(config);
        splash = Phone.start(SplashActivity.class, null);
        // The result is null when the splash started nothing, as the alert and offline tests
        // expect.
        return Phone.next(splash);
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares component class names, so the intent must name an explicit component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Opens the unlock screen Splash started, checks btnMakeUp is shown and taps it. */
    private static Intent makeUp(Intent unlock) {
        UnlockMeActivity activity = Phone.start(UnlockMeActivity.class, unlock);
        Button makeUp = (Button) activity.findViewById(R.id.btnMakeUp);
        // The button must be visible before the tap; in the link test it starts out GONE.
        assertEquals(View.VISIBLE, makeUp.getVisibility());
        makeUp.performClick();
        return Phone.next(activity);
    }

    @Test
    public void withoutIsgOpensTheScreenOfLine20() throws IOException {
        assertOpens(MainActivity.class, splash(Phone.sample("direct")));
    }

    @Test
    public void alertFlagShowsTheAlertWhoseButtonOpensLine18() throws IOException {
        // With the alert sample, nothing opens at first, and the splash stays up behind an
        // AlertDialog.
        assertNull(splash(Phone.sample("alert")));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals(Phone.line("alert", 23), shadow.getTitle().toString());
        assertEquals(Phone.line("alert", 24), shadow.getMessage().toString());
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Phone.line("alert", 25), button.getText().toString());
        // The splash stays alive while the alert shows; only the button tap leads on, to the
        // unlock screen.
        assertFalse(splash.isFinishing());
        button.performClick();
        Phone.clock();
        assertOpens(UnlockMeActivity.class, Phone.next(splash));
    }

    @Test
    public void lockWithoutLine38OpensLine39AndMakeUpOpensMain() throws IOException {
        Intent unlock = splash(Phone.sample("lock-main"));
        assertOpens(UnlockMeActivity.class, unlock);
        assertOpens(MainActivity.class, makeUp(unlock));
    }

    @Test
    public void lockWithLine38OpensLine18AndMakeUpOpensWebHome() throws IOException {
        Intent unlock = splash(Phone.sample("lock-web"));
        assertOpens(UnlockMeActivity.class, unlock);
        assertOpens(UnlockedHomeActivity.class, makeUp(unlock));
    }

    @Test
    public void unlockScreenShowsConfigTextsAndLinkButtonOpensLine15() throws IOException {
        // Starts the unlock screen with the intent the splash produced for the lock-web variant
        // built with 13 and "1".
        UnlockMeActivity activity = Phone.start(UnlockMeActivity.class, splash(Phone.sample("lock-web", 13, "1")));
        assertEquals(Phone.line("lock-web", 31), ((TextView) activity.findViewById(R.id.txtWelcome)).getText().toString());
        assertEquals(Phone.line("lock-web", 35), ((TextView) activity.findViewById(R.id.txtViewfinalTxt5)).getText().toString());
        Button link = (Button) activity.findViewById(R.id.btnfinalBtn2);
        assertEquals(Phone.line("lock-web", 36), link.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btnMakeUp).getVisibility());
        // the rewarded ad's answers reach a screen without the reward button
        activity.onRewardedVideoAdLoaded();
        activity.onRewardedVideoAdFailedToLoad(3);
        link.performClick();
        assertEquals(Phone.line("lock-web", 15), Phone.next(activity).getDataString());
        // After the link tap, the make-up button that started hidden is now shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnMakeUp).getVisibility());
    }

    @Test
    public void webHomeShowsTheConfigHtmlWithTheBridge() throws IOException {
        splash(Phone.sample("lock-web"));
        WebView web = (WebView) Phone.start(UnlockedHomeActivity.class, null).findViewById(R.id.webView);
        assertEquals(Phone.line("lock-web", 30), shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        UnlockedHomeActivity.WebAppInterface bridge =
                (UnlockedHomeActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("AndroidInterface");
        // The bridge's showToast shows the passed text as a toast.
        bridge.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(35, bridge.getAndroidVersion());

        // The first server is stopped here because stopServer only stops the one splash() created
        // last.
        server.stop();
        splash(Phone.sample("lock-web", 29, ""));
        web = (WebView) Phone.start(UnlockedHomeActivity.class, null).findViewById(R.id.webView);
        assertEquals(Phone.line("lock-web", 28), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void withoutNetworkALockedRouteOpensNothing() throws IOException {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; the lock-main route then starts
        // nothing and shows no dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(splash(Phone.sample("lock-main")));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
