/*
 * Drives AboutUsActivity under Robolectric, checking its texts, that an AdView fills the ads
 * container, and which store URI a rating or a link click starts. open() sets both ad unit ids on
 * MyApplication before the activity is created. next() pops the next started activity and returns
 * its data, or null when nothing was started.
 */
package com.example.webtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    /**
     * The store-app and web-page URIs that the screen is expected to open.
     */
    private static final String MARKET = "market://details?id=com.example.webtools";
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.example.webtools";

    private static AboutUsActivity open() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.setBannerAdUnitId("banner-id");
        app.setInterstitialAdUnitId("interstitial-id");
        return Robolectric.setupActivity(AboutUsActivity.class);
    }

    private static String text(AboutUsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Uri next(AboutUsActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getData();
    }

    @Test
    public void showsTextsBannerAndFiveStarsOpenTheStore() {
        AboutUsActivity a = open();
        assertEquals("WebTools", text(a, R.id.project_name));
        assertEquals("Version 1.0", text(a, R.id.version));
        assertEquals("WebTools, all rights reserved", text(a, R.id.copyrights_one));
        assertEquals("© 2026", text(a, R.id.copyrights_two));
        assertTrue(((LinearLayout) a.findViewById(R.id.ll_ads)).getChildAt(0) instanceof AdView);

        ((RatingBar) a.findViewById(R.id.rating_5_stars)).setRating(5);
        // Setting a rating of 5 is enough to start a view of the store-app URI, with no further
        // click.
        assertEquals(Uri.parse(MARKET), next(a));
    }

    @Test
    public void websiteLinkFallsBackToTheWebPageWithoutAStoreApp() {
        AboutUsActivity a = open();
        // With activity checking on, a start succeeds only for intents something resolves. Only
        // the web URI is resolvable, through the registered browser, so the store-app URI cannot
        // open and the web page is what gets started.
        shadowOf(a.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        a.findViewById(R.id.app_website).performClick();
        assertEquals(Uri.parse(WEB), next(a));
    }

    @Test
    public void ratingBelowFiveOpensNothing() {
        AboutUsActivity a = open();
        ((RatingBar) a.findViewById(R.id.rating_5_stars)).setRating(4);
        // Four stars starts no activity at all.
        assertNull(next(a));
    }
}
