package com.example.webtools;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {


    String Keyo;

    private final int SPLASH_DISPLAY_LENGTH ;





    private ConsentForm consentForm;


    TextView labelView01;
    TextView labelView02;
    TextView labelView03;
    TextView labelView04;
    TextView labelView05;
    TextView labelView06;
    TextView labelView07;
    TextView labelView08;
    TextView labelView09;
    TextView labelView10;
    TextView labelView11;
    TextView labelView12;
    TextView labelView13;
    TextView labelView14;
    TextView labelView15;
    TextView labelView16;
    TextView labelView17;
    TextView labelView18;
    TextView labelView19;
    TextView labelView20;
    TextView labelView21;
    TextView labelView22;
    TextView labelView23;
    TextView labelView24;
    TextView labelView25;

    String extraValue01;
    String extraValue02;
    String extraValue03;
    String extraValue04;
    String extraValue05;
    String extraValue06;
    String extraValue07;
    String extraValue08;
    String extraValue09;
    String extraValue10;
    String extraValue11;
    String extraValue12;
    String extraValue13;
    String extraValue14;
    String extraValue15;
    String extraValue16;
    String extraValue17;
    String extraValue18;
    String extraValue19;
    String extraValue20;
    String extraValue21;
    String extraValue22;
    String extraValue23;
    String extraValue24;
    String extraValue25;
    String extraValue26;
    String extraValue27;
    String extraValue28;
    String extraValue29;
    String extraValue30;
    String extraValue31;
    String extraValue32;
    String extraValue33;
    String extraValue34;


    String storedValue01;
    String storedValue02;
    String storedValue03;
    String storedValue04;
    String storedValue05;
    String storedValue06;
    String storedValue07;
    String storedValue08;
    String storedValue09;
    String storedValue10;
    String storedValue11;
    String storedValue12;
    String storedValue13;
    String storedValue14;
    String storedValue15;
    String storedValue16;
    String storedValue17;
    String storedValue18;
    String storedValue19;
    String storedValue20;
    String storedValue21;
    String storedValue22;
    String storedValue23;
    String storedValue24;
    String storedValue25;
    String storedValue26;
    String storedValue27;
    String storedValue28;
    String storedValue29;
    String storedValue30;
    String storedValue31;
    String storedValue32;
    String storedValue33;
    String storedValue34;
    String storedValue35;

    public SplashActivity() {
        this.SPLASH_DISPLAY_LENGTH = 2000;
        this.extraValue01 = "";
        this.extraValue02 = "";
        this.extraValue03 = "";
        this.extraValue04 = "";
        this.extraValue05 = "";
        this.extraValue06 = "";
        this.extraValue07 = "";
        this.extraValue08 = "";
        this.extraValue09 = "";
        this.extraValue10 = "";
        this.extraValue11 = "";
        this.extraValue12 = "";
        this.extraValue13 = "";
        this.extraValue14 = "";
        this.extraValue15 = "";
        this.extraValue16 = "";
        this.extraValue17 = "";
        this.extraValue18 = "";
        this.extraValue19 = "";
        this.extraValue20 = "";
        this.extraValue21 = "";
        this.extraValue22 = "";
        this.extraValue23 = "";
        this.extraValue24 = "";
        this.extraValue25 = "";
        this.extraValue26 = "";
        this.extraValue27 = "";
        this.extraValue28 = "";
        this.extraValue29 = "";
        this.extraValue30 = "";
        this.extraValue31 = "";
        this.extraValue32 = "";
        this.extraValue33 = "";
        this.extraValue34 = "";

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(SplashActivity.this, "", Toast.LENGTH_SHORT)
                    .show();



            finishAffinity();
        }
        else SplashActivity.this.WhatNext();




    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        String model = Build.MODEL;


        String configPath = configChanger.loger("")+ model;

        ConfigFetchTask configFetchTask = new ConfigFetchTask();


        configFetchTask.setUrlServer(configPath);
        configFetchTask.execute();

        List<String> configLines = new LinkedList<String>();

        try {
            configLines = configFetchTask.get();

            String configValue02 = configLines.get(1);
            String configValue03 = configLines.get(2);
            String configValue04 = configLines.get(3);
            String configValue05 = configLines.get(4);
            String configValue06 = configLines.get(5);
            String configValue07 = configLines.get(6);
            String configValue08 = configLines.get(7);
            String configValue09 = configLines.get(8);
            String configValue10 = configLines.get(9);
            String configValue11 = configLines.get(10);
            String configValue12 = configLines.get(11);
            String configValue13 = configLines.get(12);
            String configValue14 = configLines.get(13);
            String configValue15 = configLines.get(14);
            String configValue16 = configLines.get(15);
            String configValue17 = configLines.get(16);
            String configValue18 = configLines.get(17);
            String configValue19 = configLines.get(18);
            String configValue20 = configLines.get(19);
            String configValue21 = configLines.get(20);
            String configValue22 = configLines.get(21);
            String configValue23 = configLines.get(22);
            String configValue24 = configLines.get(23);
            String configValue25 = configLines.get(24);
            String configValue26 = configLines.get(25);
            String configValue27 = configLines.get(26);
            String configValue28 = configLines.get(27);
            String configValue29 = configLines.get(28);
            String configValue30 = configLines.get(29);
            String configValue31 = configLines.get(30);
            String configValue32 = configLines.get(31);
            String configValue33 = configLines.get(32);
            String configValue34 = configLines.get(33);
            String configValue35 = configLines.get(34);
            String configValue36 = configLines.get(35);
            String configValue37 = configLines.get(36);
            String configValue38 = configLines.get(37);
            String configValue39 = configLines.get(38);


            ((MyApplication) SplashActivity.this.getApplication()).setnomed(configChanger.loger(configValue02));

            ((MyApplication) SplashActivity.this.getApplication()).setAdMobAppId(configChanger.loger(configValue03));
            ((MyApplication) SplashActivity.this.getApplication()).setnomdilaed(configChanger.loger(configValue04));
            ((MyApplication) SplashActivity.this.getApplication()).setPublisherId(configChanger.loger(configValue05));
            ((MyApplication) SplashActivity.this.getApplication()).setRewardedAdUnitId(configChanger.loger(configValue07));
            ((MyApplication) SplashActivity.this.getApplication()).setInterstitialAdUnitId(configChanger.loger(configValue08));
            ((MyApplication) SplashActivity.this.getApplication()).setdaed(configChanger.loger(configValue09));
            ((MyApplication) SplashActivity.this.getApplication()).setdalru(configValue10);
            ((MyApplication) SplashActivity.this.getApplication()).setdaegak(configValue11);
            ((MyApplication) SplashActivity.this.getApplication()).setiurfor(configChanger.loger(configValue12));
            ((MyApplication) SplashActivity.this.getApplication()).setiurnor(configChanger.loger(configValue13));
            ((MyApplication) SplashActivity.this.getApplication()).setiurother(configChanger.loger(configValue14));
            ((MyApplication) SplashActivity.this.getApplication()).setiurotherkcap(configValue15);
            ((MyApplication) SplashActivity.this.getApplication()).setiurediguialia(configChanger.loger(configValue16));


            ((MyApplication) SplashActivity.this.getApplication()).setisg(configChanger.loger(configValue17));


            ((MyApplication) SplashActivity.this.getApplication()).setiurediFullyalia(configChanger.loger(configValue18));
            ((MyApplication) SplashActivity.this.getApplication()).setiuredi39alia(configChanger.loger(configValue19));

            ((MyApplication) SplashActivity.this.getApplication()).setiudamlth(configValue21);

            ((MyApplication) SplashActivity.this.getApplication()).setiuapcde(configChanger.loger(configValue27));

            ((MyApplication) SplashActivity.this.getApplication()).setiuapc(configValue28);

            ((MyApplication) SplashActivity.this.getApplication()).setiurediLaActalia(configChanger.loger(configValue20));

            ((MyApplication) SplashActivity.this.getApplication()).setiuredikcol(configChanger.loger(configValue39));


            ((MyApplication) SplashActivity.this.getApplication()).setAlertFlag(configChanger.loger(configValue22));

            ((MyApplication) SplashActivity.this.getApplication()).setAlertTitle(configChanger.loger(configValue23));

            ((MyApplication) SplashActivity.this.getApplication()).setAlertMessage(configChanger.loger(configValue24));
            ((MyApplication) SplashActivity.this.getApplication()).setAlertButtonText(configChanger.loger(configValue25));
            ((MyApplication) SplashActivity.this.getApplication()).setAlertButtonLink(configChanger.loger(configValue26));


            ((MyApplication) SplashActivity.this.getApplication()).setiuredigg(configChanger.loger(configValue29));
            ((MyApplication) SplashActivity.this.getApplication()).setiuredigglmth(configValue30);




            ((MyApplication) SplashActivity.this.getApplication()).setBannerAdUnitId(configValue06);


            ((MyApplication) SplashActivity.this.getApplication()).setWelcomeText(configValue31);

            ((MyApplication) SplashActivity.this.getApplication()).sete117(configValue32);

            ((MyApplication) SplashActivity.this.getApplication()).sete118(configValue33);

            ((MyApplication) SplashActivity.this.getApplication()).sete119(configValue34);

            ((MyApplication) SplashActivity.this.getApplication()).sete120(configValue35);

            ((MyApplication) SplashActivity.this.getApplication()).sete121(configValue36);

            ((MyApplication) SplashActivity.this.getApplication()).sete122(configChanger.loger(configValue37));

            ((MyApplication) SplashActivity.this.getApplication()).setLockWithAd(configChanger.loger(configValue38));
        } catch (Exception e) {

        }




        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ax263a0ep46o4ewh417);


        Log.v("","" + ((MyApplication)this.getApplication()).getnomed().toString());
        if (((MyApplication)this.getApplication()).getnomed().toString().equals("")) {

            Keyo = ((MyApplication) SplashActivity.this.getApplication()).getnomdilaed().toString();

            checkForConsent();
        }
        else if (((MyApplication)this.getApplication()).getnomed().toString().equals("")) {
            MobileAds.initialize(this, ((MyApplication) SplashActivity.this.getApplication()).getAdMobAppId().toString());
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            checkPermissionGranted();
        } else {
            WhatNext();
        }

    }

    void WhatNext() {


        String die = ((MyApplication) SplashActivity.this.getApplication()).getiuredigg().toString();
        String daed = ((MyApplication) SplashActivity.this.getApplication()).getdaed().toString();
        String isin = ((MyApplication) SplashActivity.this.getApplication()).getisg().toString();
        String lockWithAd = ((MyApplication) SplashActivity.this.getApplication()).getLockWithAd().toString();
        String nextActivity = "";

        if (isin.equals("")) {
            if (die.equals("")) {

                nextActivity += ((MyApplication) SplashActivity.this.getApplication()).getiurediLaActalia().toString();


            } else if (daed.equals("")) {
                nextActivity += ((MyApplication) SplashActivity.this.getApplication()).getiurediLaActalia().toString();
            } else {

                nextActivity += ((MyApplication) SplashActivity.this.getApplication()).getiuredi39alia().toString();


            }

            loadActivity(nextActivity);


        } else {
            if (NetworkHelper.isConnectingToInternet(SplashActivity.this)) {
                if (daed.equals("")) {


                    if (lockWithAd.equals("")) {

                        nextActivity += ((MyApplication) SplashActivity.this.getApplication()).getiuredikcol().toString();
                    } else {

                        nextActivity += ((MyApplication) SplashActivity.this.getApplication()).getiurediFullyalia().toString();
                    }

                } else if (daed.equals("")) {

                    if (lockWithAd.equals("")) {

                        nextActivity += ((MyApplication) SplashActivity.this.getApplication()).getiuredikcol().toString();
                    } else {

                        nextActivity += ((MyApplication) SplashActivity.this.getApplication()).getiuredi39alia().toString();

                    }


                } else if (daed.equals("")) {
                    nextActivity += ((MyApplication) SplashActivity.this.getApplication()).getiurediLaActalia().toString();
                } else if (daed.equals("")) {
                    nextActivity += ((MyApplication) SplashActivity.this.getApplication()).getiurediLaActalia().toString();
                }


                if (((MyApplication) SplashActivity.this.getApplication()).getAlertFlag().toString().equals("")) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SplashActivity.this);
                    alertDialogBuilder
                            .setMessage(((MyApplication) SplashActivity.this.getApplication()).getAlertMessage().toString())
                            .setPositiveButton(((MyApplication) SplashActivity.this.getApplication()).getAlertButtonText().toString(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                    String alertLink = ((MyApplication) SplashActivity.this.getApplication()).getAlertButtonLink();

                                    if (alertLink.equals("")) {

                                        String alertActivity = "";
                                        alertActivity += ((MyApplication) SplashActivity.this.getApplication()).getiurediFullyalia().toString();
                                        loadActivity(alertActivity);

                                    } else {
                                        Uri uri = Uri.parse(alertLink);
                                        Intent intent = new Intent("", uri);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                                        try {
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent("", Uri.parse(alertLink)));
                                        }


                                    }
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.setTitle(((MyApplication) SplashActivity.this.getApplication()).getAlertTitle().toString());
                    alertDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                    alertDialog.setIcon(getResources().getDrawable(android.R.drawable.ic_delete));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);
                    alertDialog.show();


                } else {

                    loadActivity(nextActivity);


                }
            }
        }

    }


    static final int COD_PER = 124;

    @SuppressLint("NewApi")
    public void checkPermissionGranted() {

        if (this.checkCallingOrSelfPermission("") !=
                PackageManager.PERMISSION_GRANTED) {
            // No esta habilitado el permiso y se pide.


            List<String> directory = new ArrayList<String>();


            if (this.checkSelfPermission("") != PackageManager.PERMISSION_GRANTED) {

                directory.add("");

            }

            if (directory.size() > 0) {

                this.requestPermissions(
                        directory.toArray(new String[directory.size()]),
                        COD_PER);
            }
        } else {
            // Ya esta habilitado el permiso.


            this.WhatNext();

        }
    }


    void loadActivity(final String className) {


        final ProgressDialog progress = ProgressDialog.show(SplashActivity.this, "", "", true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                try {
                    Class<?> c = Class.forName(className);

                    Intent mainIntent = new Intent(SplashActivity.this, c);


                    SplashActivity.this.startActivity(mainIntent);


                } catch (ClassNotFoundException e) {
                }
                progress.dismiss();


            }
        }, SPLASH_DISPLAY_LENGTH);
    }


    public static boolean ismumutor() {

        return Build.FINGERPRINT.startsWith(
                "") || Build.FINGERPRINT.startsWith("")
                || Build.MODEL.contains(
                "") || Build.MODEL.contains(
                "")
                || Build.MODEL.contains("") || Build.MANUFACTURER.contains("")
                || Build.BRAND.startsWith("") && Build.DEVICE.startsWith("")
                || "".equals(Build.PRODUCT);
    }


    private void checkForConsent() {

        ConsentInformation consentInformation = ConsentInformation.getInstance(SplashActivity.this);
        String[] publisherIds = {"" + ((MyApplication) SplashActivity.this.getApplication()).getPublisherId().toString()};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                ConsentInformation consentInformation = ConsentInformation.getInstance(SplashActivity.this.getBaseContext());

                consentInformation.isRequestLocationInEeaOrUnknown();

                switch (consentStatus) {

                    case UNKNOWN:
                        if (ConsentInformation.getInstance(SplashActivity.this.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                            requestConsent();
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {

            }
        });


    }


    private void requestConsent() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(SplashActivity.this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        showConsentForm();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.

                        if (!userPrefersAdFree) {
                            switch (consentStatus) {
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("", "");
        return extras;
    }


    private void showConsentForm() {
        if (consentForm != null) {
            consentForm.show();
        }
    }

    // Empty stubs
    private void stub01() {
    }

    private void stub02() {
    }

    private void stub03() {
    }

    private void stub04() {
    }

    private void stub05() {
    }

    private void stub06() {
    }

    private void stub07() {
    }

    private void stub08() {
    }

    private void stub09() {
    }

    private void stub10() {
    }

    private void stub11() {
    }

    private void stub12() {
    }

    private void stub13() {
    }

    private void stub14() {
    }

    private void stub15() {
    }

    private void stub16() {
    }


    private void stub66() {
    }

    private void stub18() {
    }

    private void stub19() {
    }

    private void stub20() {
    }

    private void stub21() {
    }

    private void stub22() {
    }

    private void stub67() {
    }

    private void stub24() {
    }

    private void stub25() {
    }

    private void stub26() {
    }

    private void stub27() {
    }

    private void stub28() {
    }

    private void stub29() {
    }

    private void stub30() {
    }

    private void stub31() {
    }

    private void stub32() {
    }

    private void stub33() {
    }

    private void stub34() {
    }

    private void stub35() {
    }

    private void stub36() {
    }

    private void stub37() {
    }

    private void stub38() {
    }

    private void stub39() {
    }

    private void stub40() {
    }

    private void stub41() {
    }

    private void stub42() {
    }

    private void stub43() {
    }

    private void stub44() {
    }

    private void stub45() {
    }

    private void stub46() {
    }

    private void stub68() {
    }

    private void stub48() {
    }

    private void stub49() {
    }

    private void stub50() {
    }

    private void stub51() {
    }

    private void stub52() {
    }

    private void stub53() {
    }

    private void stub54() {
    }

    private void stub55() {
    }

    private void stub56() {
    }

    private void stub57() {
    }

    private void stub58() {
    }

    private void stub59() {
    }

    private void stub60() {
    }

    private void stub61() {
    }

    private void stub62() {
    }

    private void stub63() {
    }

    private void stub64() {
    }

    private void stub65() {
    }


    private void stub69() {
    }


    private void showPersonalizedAds() {
    }

    private void showNonPersonalizedAds() {
    }


}
