/*
 * Runs a full-screen gate screen that counts its own launches and uses rewarded video,
 * interstitial and banner ads from the Google Mobile Ads SDK to decide when the continue button
 * appears. onCreate bumps a launch counter stored in preferences, reads several values from
 * MyApplication, and either starts an activity whose class name comes from that object or builds
 * the gate views. Ad callbacks and button clicks all end in ShowR or ShowProcess. ShowR uses the
 * launch counter and TempRAfter to choose between showing btnfinalBtn2 with its text and revealing
 * btnMakeUp through ShowProcess. btnMakeUp then leaves for MainActivity or UnlockedHomeActivity.
 */
package com.example.webtools;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class UnlockMeActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * lockWithAd is read from MyApplication in onCreate and later chooses between text variants
     * and which activity btnMakeUp opens.
     */
    String value,lockWithAd;
    private TextView txtViewfinalNote1;
    private Button btnfinalBtnReward;
    private InterstitialAd mInterstitialAd;
    /**
     * Picks which ad the reward button shows: 1 shows the rewarded video and 0 shows the
     * interstitial. It drops to 0 when the rewarded video fails to load.
     */
    Integer adType=1;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Read from MyApplication in onCreate. ShowR uses it to decide between showing btnfinalBtn2
     * and going straight to ShowProcess.
     */
    String TempRAfter = "";
    /**
     * Launch count kept in this activity's preferences and raised by one on each onCreate.
     */
    private int totalCount;
    private TextView txtWelcome;
    private Button btnfinalBtn2;
    private TextView txtViewfinalTxt5;
    Button btnMakeUp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, so these calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_unlock_me2);


        // The SDK is initialised with the app id from MyApplication before any ad object is
        // created or loaded.
        MobileAds.initialize(this, ((MyApplication) this.getApplication()).getAdMobAppId().toString());

        lockWithAd= ((MyApplication) this.getApplication()).getLockWithAd().toString();

        // The listener is attached before the first load so the load callbacks reach this
        // activity.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        // getPreferences gives a preferences file private to this activity, so the counter is not
        // shared with other screens.
        prefs = getPreferences(MODE_PRIVATE);
        editor = prefs.edit();

        // Reads the count under a fixed key, defaulting to 0. It is incremented and committed
        // synchronously, so a first launch stores 1 and a third launch stores 3, which ShowR then
        // compares with 3.
        totalCount = prefs.getInt("", 0);

        totalCount++;
        editor.putInt("", totalCount);
        editor.commit();
        TempRAfter = ((MyApplication) this.getApplication()).getiurnor().toString();


            // This value from MyApplication decides whether to start another activity or build the
            // gate screen.
            String TempLockMe=((MyApplication) this.getApplication()).getisg().toString();
            if(TempLockMe.equals("")) {
                String cls1 = ""+((MyApplication) this.getApplication()).getiurediguialia().toString();

                try {
                    // The class is resolved by name through reflection. If it does not resolve,
                    // the empty catch leaves only the layout set by setContentView.
                    Class<?> cls3 = Class.forName(cls1);
                    Intent j = new Intent(this, cls3);
                    startActivity(j);
                } catch (ClassNotFoundException nf) {
                }
            }    else {

            // Welcome text, like the other texts here, goes through configChanger.loger before
            // display.
            txtWelcome = findViewById(R.id.txtWelcome);
                if(lockWithAd.equals("")){
                    txtWelcome .setText(configChanger.loger(""));
                }else{
                    txtWelcome .setText(configChanger.loger(((MyApplication) this.getApplication()).getWelcomeText()));
                }
            // Declared final so the anonymous click listener below can capture it.
            final String vGetNomed = ((MyApplication) this.getApplication()).getnomed().toString();



            // These views are looked up before the branch because ShowR and ShowProcess use them
            // on either path.
            btnMakeUp = findViewById(R.id.btnMakeUp);
            btnfinalBtn2 = findViewById(R.id.btnfinalBtn2);
            txtViewfinalTxt5 = findViewById(R.id.txtViewfinalTxt5);
            if (!vGetNomed.equals("")) {
                if (vGetNomed.equals("")) {
                    // The reward button starts visible but disabled. onRewardedVideoAdLoaded or
                    // onRewardedVideoAdFailedToLoad turns it on once the rewarded ad settles.
                    btnfinalBtnReward = findViewById(R.id.btnfinalBtnReward);
                    btnfinalBtnReward.setVisibility(View.VISIBLE);
                    btnfinalBtnReward.setEnabled(false);
                    txtViewfinalNote1 = findViewById(R.id.txtViewfinalNote1);
                    txtViewfinalNote1.setVisibility(View.VISIBLE);
                    if(lockWithAd.equals("")){
                        txtViewfinalNote1.setText(configChanger.loger(""));
                        btnfinalBtnReward.setText(configChanger.loger(""));
                    }else{
                        txtViewfinalNote1.setText(configChanger.loger(""));
                        btnfinalBtnReward.setText(configChanger.loger(""));
                    }



                    // A click first checks connectivity through NetworkHelper. Online, it may show
                    // the ad that adType selects, but only if that ad reports isLoaded. Offline,
                    // it opens a progress dialog.
                    btnfinalBtnReward.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NetworkHelper.isConnectingToInternet(UnlockMeActivity.this)) {


                                if (vGetNomed.equals("")) {
                                    btnfinalBtnReward.setEnabled(false);
                                    btnfinalBtnReward.setText("");
                                } else if (!vGetNomed.equals("")) {
                                    if (vGetNomed.equals("")) {
                                    } else if (vGetNomed.equals("")) {
                                        if (adType.equals(1)) {
                                            if (mRewardedVideoAd.isLoaded()) {
                                                mRewardedVideoAd.show();
                                            }
                                        } else if (adType.equals(0)) {
                                            if (mInterstitialAd.isLoaded()) {
                                                mInterstitialAd.show();
                                            }
                                        }

                                    }
                                }
                            } else {
                                // The dialog is indeterminate and its reference is not kept.
                                ProgressDialog.show(UnlockMeActivity.this, "", "", true);
                            }
                        }
                    });

                    // The interstitial is created and loaded here so it is ready if adType has
                    // switched to 0 by the time the reward button is clicked.
                    mInterstitialAd = new InterstitialAd(this);
                    mInterstitialAd.setAdUnitId(((MyApplication) this.getApplication()).getInterstitialAdUnitId().toString());

                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                        }


                        @Override
                        public void onAdClicked() {
                            if(lockWithAd.equals("")){
                                btnfinalBtnReward.setText(configChanger.loger(""));
                            }else{
                                btnfinalBtnReward .setText(configChanger.loger(""));
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            // A failed load requests a new ad at once and also calls ShowR, so the
                            // flow continues without waiting for an ad.
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            ShowR();

                        }

                        @Override
                        public void onAdClosed() {
                            // Only the second branch calls ShowR after the ad is closed; the first
                            // only changes the button text.
                            if(lockWithAd.equals("")){
                                btnfinalBtnReward.setText(configChanger.loger(""));
                            }else{
                                btnfinalBtnReward.setText(configChanger.loger(""));
                                ShowR();
                            }
                        }

                        public void onAdLeftApplication() {
                        }

                        public void onAdOpened() {
                        }


                    });

                    // The banner is built in code, given a unit id from MyApplication passed
                    // through configChanger.loger, placed in the reBanner container and then
                    // loaded.
                    AdView adV = new AdView(this);
                    adV.setAdSize(AdSize.BANNER);
                    adV.setAdUnitId(configChanger.loger(((MyApplication) this.getApplication()).getBannerAdUnitId().toString()));
                    RelativeLayout relative = findViewById(R.id.reBanner);
                    relative.addView(adV);
                    AdRequest ar = new AdRequest.Builder().build();
                    adV.loadAd(ar);





                }else{
                    // On this branch no ads are wired up, and the screen goes straight to ShowR.
                    ShowR();
                }
            }

            // Both branches fill txtViewfinalTxt5 and btnfinalBtn2 with gete120 and gete121 text
            // through configChanger.loger.
            if(lockWithAd.equals("")){
                txtViewfinalTxt5.setText(configChanger.loger(((MyApplication) this.getApplication()).gete120()));
                btnfinalBtn2 .setText(configChanger.loger(((MyApplication) this.getApplication()).gete121()));
            }else{
                txtViewfinalTxt5.setText(configChanger.loger(((MyApplication) this.getApplication()).gete120()));
                btnfinalBtn2 .setText(configChanger.loger(((MyApplication) this.getApplication()).gete121()));
            }


            // btnMakeUp only becomes visible through ShowProcess. Its target activity depends on
            // lockWithAd.
            btnMakeUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(lockWithAd.equals(""))
                    {
                        Intent intent = new Intent(UnlockMeActivity.this, MainActivity.class);
                       startActivity(intent);
                    }else{
                        Intent intent = new Intent(UnlockMeActivity.this, UnlockedHomeActivity.class);
                        startActivity(intent);
                    }

                }
            });

            // Opens a URI built from MyApplication's getiurotherkcap value. NO_HISTORY,
            // NEW_DOCUMENT and MULTIPLE_TASK make the target open as a separate task that is not
            // kept in the back stack. If no activity matches, the catch retries with a new intent
            // for the same URI but without the flags. ShowProcess then reveals btnMakeUp whichever
            // path ran.
            btnfinalBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(configChanger.loger(((MyApplication) UnlockMeActivity.this.getApplication()).getiurotherkcap()));
                    Intent intent = new Intent("", uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                        startActivity(new Intent("", Uri.parse(configChanger.loger(((MyApplication) getApplication()).getiurotherkcap()))));
                    }

                   ShowProcess();
                }
            });


        }

        ((MyApplication) this.getApplication()).setLockWithAd("");
    }

    /**
     * Loads a rewarded video using the unit id from MyApplication. It runs once in onCreate and
     * again after each close, so a fresh ad is requested each time.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(((MyApplication) this.getApplication()).getRewardedAdUnitId().toString(),
                new AdRequest.Builder().build());
    }



    /**
     * Toasts the launch count, then decides the next step. For counts below 3, one TempRAfter
     * value hides btnfinalBtn2 and txtViewfinalTxt5 and calls ShowProcess; any other value shows
     * them, so the user reaches btnMakeUp through btnfinalBtn2's click. For example, a count of 2
     * goes through the TempRAfter check, while a count of 3 or more goes straight to ShowProcess.
     */
    void ShowR(){
        Toast.makeText(UnlockMeActivity.this, ""+totalCount, Toast.LENGTH_SHORT).show();
        if (totalCount < 3) {
            if (TempRAfter.equals("")) {
                btnfinalBtn2.setVisibility(View.GONE);
                txtViewfinalTxt5.setVisibility(View.GONE);
                ShowProcess();
            } else {
                btnfinalBtn2.setVisibility(View.VISIBLE);
                txtViewfinalTxt5.setVisibility(View.VISIBLE);
            }
        } else {
            ShowProcess();
        }
    }
    /**
     * Its only effect is showing btnMakeUp. Called from ShowR and from btnfinalBtn2's click.
     */
    void ShowProcess(){
        btnMakeUp.setVisibility(View.VISIBLE);
    }
    @Override
    public void onRewarded(RewardItem reward) {
        Toast.makeText(this, ""+reward.getType()+""+reward.getAmount(), Toast.LENGTH_SHORT).show();
     ShowR();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next rewarded video as soon as the current one is closed.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        // Switching to 0 makes the next reward-button click try the interstitial instead.
        adType = 0;
        // The reward button exists only on the branch of onCreate that sets it up.
        if (btnfinalBtnReward == null) return;
        btnfinalBtnReward.setEnabled(true);

        if(lockWithAd.equals("")){
            btnfinalBtnReward.setText(configChanger.loger(""));
        }else{
            btnfinalBtnReward.setText(configChanger.loger(""));
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        // Same guard as in onRewardedVideoAdFailedToLoad, since the load callback can arrive when
        // the reward button was never looked up.
        if (btnfinalBtnReward == null) return;
        btnfinalBtnReward.setEnabled(true);
        if(lockWithAd.equals("")){
            btnfinalBtnReward.setText(configChanger.loger(""));
        }else{
            btnfinalBtnReward.setText(configChanger.loger(""));
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRewardedVideoStarted() {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoCompleted() {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Releases the rewarded video instance before the activity itself is torn down.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}
