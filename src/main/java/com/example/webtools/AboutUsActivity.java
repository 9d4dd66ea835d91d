package com.example.webtools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.beltara.gdqjr087.activities.BaseActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AboutUsActivity extends BaseActivity {

	private TextView tvVersion, tvAppName;
	RatingBar ratingBar;
	String linkGooglePlay;
	Context context;
	/**
	 * Empty until onCreate stores the package name; the click and rating listeners read it when
	 * the event fires and append it to the store URIs.
	 */
	String pakage = "";
	AdView adView;
	public InterstitialAd interstitialAd;
	/**
	 * Both onCreateView overrides only delegate to the superclass.
	 */
	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		context = this;
		pakage = getApplicationContext().getPackageName();
		tvAppName = findViewById(R.id.project_name);
		tvAppName.setText(getResources().getString(R.string.app_name));
		tvVersion = findViewById(R.id.version);
		// The label is app_version, a space, then versionName; if the package lookup throws,
		// getVersionName gives "" and the label ends with the space.
		tvVersion.setText(getResources().getString(R.string.app_version) + " "	+ getVersionName(this));
		
		TextView tvAppWebsite = findViewById(R.id.app_website);
		String text = getString(R.string.about_new_app);
		SpannableString content = new SpannableString(text);
		// All three spans run from 0 to the text's length, so every character is underlined, bold
		// and italic.
		content.setSpan(new UnderlineSpan(),0,content.length(),0);
		content.setSpan(new StyleSpan(Typeface.BOLD),0,content.length(),0);
		content.setSpan(new StyleSpan(Typeface.ITALIC),0,content.length(),0);
		tvAppWebsite.setText(content);
		tvAppWebsite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The market: URI is tried first; if no installed activity handles it, the
				// ActivityNotFoundException leads to the http URL instead, and a failure of that
				// second call is not caught.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="	+ pakage)));
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ pakage)));
				}
			}
		});
		((TextView) findViewById(R.id.copyrights_one)).setText(getResources().getString(R.string.app_name)+", "+getResources().getString(R.string.app_copyright));
		((TextView) findViewById(R.id.copyrights_two)).setText(getResources().getString(R.string.app_copyright_year));
		ratingBar = findViewById(R.id.rating_5_stars);
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// Only ratings strictly above 4 open the listing, so 4 does nothing and 5 does;
				// fromUser is not checked, so a change made by code counts too.
				if (rating > 4) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ pakage)));
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ pakage)));
				}
				}
			}
		});
		// onCreate continues past any exception from callAds, which can leave the ad slots partly
		// or wholly empty.
		try {
			callAds();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Adds a banner to the ll_ads container and starts loading an interstitial, shown once it has
	 * loaded. The banner's unit id passes through configChanger.loger, while the interstitial's id
	 * is used as stored.
	 */
	private void callAds() {

		adView = new AdView(AboutUsActivity.this);
		adView.setAdSize(AdSize.BANNER);

		// getBannerAdUnitId is called through toString, so a null value throws a NullPointerException.
		// callAds then stops before any ad is added.
		adView.setAdUnitId(configChanger.loger(((MyApplication) getApplication())
				.getBannerAdUnitId().toString()));

		LinearLayout layout = findViewById(R.id.ll_ads);
		
		
		layout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		interstitialAd = new InterstitialAd(this);

		// Unlike the banner id, this value skips configChanger.loger; a null id throws here, after
		// the banner has already been added and asked to load.
		interstitialAd.setAdUnitId(((MyApplication) getApplication()).getInterstitialAdUnitId()
				.toString());

		interstitialAd.loadAd(new AdRequest.Builder().build());

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {

			}

			@Override
			public void onAdLoaded() {
				// The interstitial is shown as soon as it loads, with no user action.
				interstitialAd.show();
			}

			@Override
			public void onAdClosed() {
				// After a close it is shown again only if isLoaded reports an ad; no new load is
				// requested here.
				if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
				super.onAdClosed();
			}
		});
		
		
	}
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallow the search key
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			// Returning true marks the key as handled, so the superclass never sees it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Both version lookups read this package's info; when the lookup throws, the code logs the
	 * message and returns 0 here or "" in getVersionName.
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			Log.v("log", e.getMessage());
		}
		return 0;
	}
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo( context.getPackageName(), 0).versionName;
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.v("log", ex.getMessage());
		}
		return "";
	}
}
