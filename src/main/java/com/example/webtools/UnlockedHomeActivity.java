/*
 * Shows a full-screen page that renders HTML text taken from the application object in a
 * JavaScript-enabled WebView. Depending on a mode string from that same object, it also keeps an
 * interstitial ad loaded for the page's script to show. onCreate reads the mode into vGetNomed,
 * and showInterstitial checks it later when the page calls the bridge object registered as
 * AndroidInterface. After each page load the client runs a script alert, and the chrome client
 * only logs its text.
 */
package com.example.webtools;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class UnlockedHomeActivity extends AppCompatActivity {
    /**
     * Mode flag, "0" until onCreate overwrites it. Only "2" creates the ad, and showInterstitial
     * touches mInterstitialAd only in "2", so the field is never used unset.
     */
    String vGetNomed = "0";
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        // The action bar is hidden when present so that, with the full-screen flag below, the page
        // gets the whole screen.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ax263bphuuedt35er462);

        // Read once, here; vGetNomed is assigned nowhere else, so showInterstitial sees the value
        // from creation time.
        vGetNomed = ((MyApplication) this.getApplication()).getnomed().toString();
        if (vGetNomed.equals("1")) {

        } else if (vGetNomed.equals("2")) {

            // In mode "2" the ad is created and starts loading at once, so one may be ready by the
            // time the page asks for it.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(((MyApplication) this.getApplication()).getInterstitialAdUnitId().toString());
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // The listener requests a new ad after a close, a failed load, a click or the user
            // leaving the app, so a fresh ad follows each use; a failed load is retried
            // immediately.
            mInterstitialAd
                    .setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            mInterstitialAd.loadAd(new AdRequest.Builder()
                                    .build());
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            mInterstitialAd.loadAd(new AdRequest.Builder()
                                    .build());
                        }

                        @Override
                        public void onAdLeftApplication() {
                            mInterstitialAd.loadAd(new AdRequest.Builder()
                                    .build());
                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdClicked() {
                            mInterstitialAd.loadAd(new AdRequest.Builder()
                                    .build());
                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
        }

        String html;
        // A flag value of "1" picks the first HTML text and any other value picks the second.
        if(((MyApplication) this.getApplication()).getiuredigg().toString().equals("1")) {
            html = ((MyApplication) this.getApplication()).getiuredigglmth().toString();
        } else {
            html = ((MyApplication) this.getApplication()).getiuapc().toString();
        }
        WebView wv = findViewById(R.id.webView);
        // The bridge is added before the page loads, because a WebView exposes injected objects
        // only to pages loaded after the call.
        wv.addJavascriptInterface(new WebAppInterface(this), "AndroidInterface");
        WebSettings ws = wv.getSettings();
        ws.setJavaScriptEnabled(true);
        // The HTML is loaded with a custom-scheme base URL and an empty history URL; relative
        // references in the page resolve against that base.
        wv.loadDataWithBaseURL("blarg://ignored", html, "text/html", "UTF-8", "");
        wv.setWebViewClient(new MyWebViewClient());
        wv.setWebChromeClient(new MyWebChromeClient());
    }

    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void BomeDaso() {
            // This runs on the bridge thread, so showInterstitial posts the ad work to the UI
            // thread.
            showInterstitial();
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public int getAndroidVersion() {
            // Gives the script the device API level as a plain int.
            return Build.VERSION.SDK_INT;
        }

        @JavascriptInterface
        public void showAndroidVersion(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Modes "0" and "1" do nothing. In "2" the ad is shown only if it has finished loading, so a
     * request that comes earlier is dropped, not queued.
     */
    void showInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (vGetNomed.equals("0")) {

                } else if (vGetNomed.equals("1")) {

                } else if (vGetNomed.equals("2")) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // This runs after every page finish. It calls the page's showVersion with an empty
            // string and passes the result to alert, which MyWebChromeClient intercepts.
            view.loadUrl("javascript:alert(showVersion(''))");
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d("LogTag", message);
            result.confirm();
            return true;
        }
    }

}
