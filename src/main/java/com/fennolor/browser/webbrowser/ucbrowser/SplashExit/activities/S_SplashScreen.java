/*
 * Launch splash that fetches remote configuration, starts loading ads and then moves on after a
 * fixed delay. onCreate builds a SplashNavigator with four callbacks: ready, update dialog,
 * restart and install dialog. It hands the navigator to the retry button's listener and to the
 * Volley response and error listeners. It also builds a retry dialog and an internet polling task.
 * It then builds the config URL from a decrypted base, the package name, a SHA hash of the signing
 * certificate, a value chosen from the launch date, a fixed pair and a timestamp, and posts it
 * with caching turned off. onReady sets readyToProceed, may start app-open ads and loads an
 * interstitial. After 4000 ms it calls proceedIfReady, which opens the next screen and shows any
 * loaded interstitial over it.
 */
package com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppOpenManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import listeners.ProceedListener;
import listeners.InstallClickListener;
import listeners.UpdateClickListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdLoadListener;
import ads.AdManager;
import ads.ConfigErrorListener;
import ads.ConfigResponseListener;
import ads.InternetPollTask;
import ads.RetryClickListener;
import ads.AesDecryptor;
import ads.SplashNavigator;

import utils.NetworkUtils;

/**
 * needInternet, internetAvailable, handler, internetCheckHandler, internetCheckRunnable and
 * configUrl are not declared in this class. They come from the ADS_SplashActivity base class.
 */
public class S_SplashScreen extends ADS_SplashActivity {

    /**
     * Only onReady assigns this. It opens the file named after the package, which is the same file
     * as AdManager.preferences.
     */
    public SharedPreferences prefs;
    /**
     * Only onReady sets this to true. proceedIfReady does nothing while it is false, so no
     * navigation happens before onReady has run.
     */
    public boolean readyToProceed=false;

    /** The names the config listeners call; ads.SplashNavigator runs the splash's methods for them. */
    public interface SplashCallback {
        void proceed();

        void showUpdate(String url);

        void redirectToApp(String packageName);

        void retry();
    }

    @Override
    public void onBackPressed() {
        // Disable back button
        // Do nothing here to prevent the application from going back
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        // The title and fullscreen window settings are made before super.onCreate and
        // setContentView, because window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_splash_screen);



        // The contains check adds this class's simple name to AppOpenManager's static list only
        // once, however many times the splash is created.
        if (!AppOpenManager.activityNames.contains(this.getClass().getSimpleName())) {
            AppOpenManager.activityNames.add(this.getClass().getSimpleName());
        }

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.toString();
        } catch (NoSuchAlgorithmException e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }

        PackageManager pm = this.getPackageManager();
        // Stays 0 if the package lookup fails. Its final copy is passed to ConfigResponseListener.
        int currentAppVersion = 0;
        try {
            currentAppVersion = pm.getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        final int finalCurrentAppVersion = currentAppVersion;
        SplashNavigator splashNavigator = new SplashNavigator() {
            @Override
            public void onReady() {

                readyToProceed=true;

                prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);


                Boolean appOpenAdStatus = prefs.getBoolean("app_AppOpenAdStatus", false);
                String app_open_id =prefs.getString("AppOpenID","");
                // App-open ads start only when the stored flag is true, a non-empty id is stored
                // and a network is connected at this moment. The new AppOpenManager instance is
                // not kept here.
                if(appOpenAdStatus ==true && !app_open_id.isEmpty()) {

                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when there is no active network, and that
                    // case counts as disconnected.
                    boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    if (isConnected) {
                        new AppOpenManager();
                    }
                }

                AdManager adManager = AdManager.getInstance(S_SplashScreen.this);
                AdManager.AdCallback adCallback = new AdManager.AdCallback() {

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdError() {
                    }

                };
                String interstitialId = AdManager.admobInterstitialId;
                adManager.adCallback = adCallback;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // The interstitial is loaded straight from the static admobInterstitialId.
                // AdLoadListener is given the singleton, and proceedIfReady later checks
                // admobInterstitialAd on that same singleton.
                InterstitialAd.load(S_SplashScreen.this, interstitialId, requestBuilder.build(), new AdLoadListener(adManager));

                // After 4000 ms, if internet is required and missing, only a toast is shown and
                // this runnable does nothing more. Otherwise proceedIfReady runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ADS_SplashActivity.needInternet && !NetworkUtils.isOnline(S_SplashScreen.this)) {
                            Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();

                        } else {
                                 proceedIfReady(S_SplashScreen.this);
                        }

                    }
                }, 4000);
            }

            @Override
            public void showUpdateDialog(final String appDetails) {
                // The same layout as the install dialog, with update wording and the description
                // hidden. appDetails goes only to UpdateClickListener.
                final Dialog dialogs = new Dialog(S_SplashScreen.this);
                dialogs.setCancelable(false);
                final View dialogViews =
                        getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                dialogs.setContentView(dialogViews);
                TextView txt_badge = dialogViews.findViewById(R.id.update);
                TextView txt_title = dialogViews.findViewById(R.id.txt_title);
                TextView txt_description = dialogViews.findViewById(R.id.txt_decription);
                txt_badge.setText("Update Now");
                txt_title.setText("Update our new app now and enjoy");
                txt_description.setText("");
                txt_description.setVisibility(View.GONE);
                // When click on ok button then update app
                txt_badge.setOnClickListener(new UpdateClickListener(S_SplashScreen.this, appDetails));
                dialogs.create();
                dialogs.show();
                // The window's width and background are set after show. MATCH_PARENT width with
                // WRAP_CONTENT height, over a transparent background, lets the inflated layout
                // draw its own shape.
                final Window window = dialogs.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            public void onRestart() {
                // Restarting means starting a fresh instance of this activity and finishing the
                // current one, so onCreate and the config request run again.
                startActivity(new Intent(S_SplashScreen.this, S_SplashScreen.class));
                finish();
            }

            @Override
            public void onInstallRequired(String packageName) {
                // packageName is not passed on; the install dialog uses fixed text.
                showInstallDialog();
            }
        };

        // Not cancelable, so back and outside touches don't close it.
        final Dialog retry_dialog = new Dialog(this);
        retry_dialog.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.retry_layout, null);
        retry_dialog.setContentView(dialogLayout);
        TextView buttonDismiss = dialogLayout.findViewById(R.id.retry_buttton);
        SharedPreferences ad_perferences = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ad_perferences.edit();
        // A stored need_internet value overrides the inherited default, and the default is kept
        // when the key is missing.
        needInternet = ad_perferences.getBoolean("need_internet", needInternet);
        if (!isNetworkConnected() && needInternet) {
            internetAvailable = false;
            retry_dialog.show();

        }
        // AdManager.preferences has to be set here because the first-launch and date logic below
        // reads and writes it.
        AdManager.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        retry_dialog.dismiss();
        // Both inherited handler fields hold the same Handler. InternetPollTask first runs 1000 ms
        // later and gets the retry dialog and its button.
        internetCheckHandler = handler = new Handler();
        internetCheckRunnable = new InternetPollTask(this, buttonDismiss, this, retry_dialog);
        internetCheckHandler.postDelayed(internetCheckRunnable, 1000);

        // The retry button's listener gets the navigator, so a retry can lead to any of its
        // callbacks.
        buttonDismiss.setOnClickListener(new RetryClickListener(this, splashNavigator));


        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        // Today's date comes from a fixed time zone in dd-MMM-yyyy form. Locale.US keeps the month
        // abbreviation in English whatever the device language.
        String todayDate = dateFormat.format(calendar.getTime());


        // The flag is stored as a boolean's string. A missing key reads as "true", so a fresh
        // install takes the first branch.
        String firstTime = AdManager.preferences.getString("firsttime", String.valueOf(Boolean.TRUE));

        final int intcount;
        SharedPreferences.Editor editors = AdManager.preferences.edit();

        // On the first launch, today's date is stored, firsttime is set to false and 13421 is
        // chosen. A later launch on a new day updates the date and chooses 26894. Another launch
        // on the same day chooses 87332. The chosen value goes into the config URL.
        if (firstTime.equals(String.valueOf(Boolean.TRUE))) {
            editors.putString("date", todayDate).apply();
            editors.putString("firsttime", String.valueOf(Boolean.FALSE)).apply();
            intcount = 13421;
        } else {

            if (!todayDate.equals(AdManager.preferences.getString("date", ""))) {

                editors.putString("date", todayDate).apply();
                intcount = 26894;

            } else {
                intcount = 87332;
            }
        }


        try {
            // If decryption fails, the exception is printed and the query below is still appended
            // to whatever configUrl already held.
            configUrl = AesDecryptor.decrypt("47D53DBCAEF985B80BA97FF26D2670038E0667019B4254D16E45D255C455ED8EB8564A121410B4905F091762686F73CCA34C3FE276B4BF0586798FC36F0FF1C0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        configUrl = configUrl + "?PHSUGSG6783019KG=" + getPackageName();

        String signatureString = null;
        // Only the first signing certificate is hashed. If the lookup fails, signatureString stays
        // null, and the concatenation below sends the text "null".
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures.length > 0) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signatures[0].toByteArray());
                // NO_WRAP leaves no trailing newline in the query value.
                signatureString = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                // In a URL query, '+' is commonly decoded as a space. Swapping it for '*' keeps
                // the value's characters unchanged.
                signatureString = signatureString.replace("+", "*");
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (Exception ignored) {
        }

        configUrl = configUrl + "&" + "AFHJNTGDGD563200K" + "=" + signatureString;

        configUrl = configUrl + "&" + "DTNHGNH7843DFGHBSA" + "=" + intcount;

        configUrl = configUrl + "&DBMNBXRY4500991G=TRSOFTAG82382I";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The timestamp is appended straight after the fixed value with no separator. It uses the
        // device's default time zone, unlike the date above.
        configUrl = configUrl + simpleDateFormat.format(new Date());

        RequestQueue queue = NetworkUtils.getRequestQueue(this);
        // The POST has no body and expects a JSON object. The response listener gets the "ad_pref"
        // editor, retry dialog, button, navigator and app version. The error listener gets the
        // same except the editor and version.
        Request request =new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, configUrl, null, new ConfigResponseListener(this, editor, retry_dialog, buttonDismiss, this, splashNavigator, finalCurrentAppVersion), new ConfigErrorListener(this, retry_dialog, buttonDismiss, this, splashNavigator));
        // With caching off, every launch asks the server again instead of reusing a stored
        // response.
        request.setShouldCache(false);
        queue.add(request);

        findViewById(R.id.iv_logo).startAnimation(AnimationUtils.loadAnimation(S_SplashScreen.this, R.anim.s_splash_logo));
        findViewById(R.id.iv_text_appname).startAnimation(AnimationUtils.loadAnimation(S_SplashScreen.this, R.anim.s_splash_app_name));


    }




    /**
     * Same layout as the update dialog, but the description is visible. InstallClickListener
     * receives only the activity.
     */
    public void showInstallDialog() {
        final Dialog dialogs = new Dialog(S_SplashScreen.this);
        dialogs.setCancelable(false);
        final View dialogView =
                getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialogs.setContentView(dialogView);
        TextView txt_badge = dialogView.findViewById(R.id.update);
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        TextView txt_description = dialogView.findViewById(R.id.txt_decription);
        txt_badge.setText("Install Now");
        txt_title.setText("Install our new app now and enjoy");
        txt_description.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        txt_badge.setOnClickListener(new InstallClickListener(this));
        dialogs.create();
        dialogs.show();
        final Window window = dialogs.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Static, and called from onReady's delayed runnable with the activity. It does nothing until
     * readyToProceed is true. The ProceedListener becomes AdManager's listener and is called at
     * once, so the next screen opens before any loaded interstitial is shown over it.
     */
    public static void proceedIfReady(S_SplashScreen splashActivity) {

        if (splashActivity.readyToProceed) {
            AdManager adManager = AdManager.getInstance(splashActivity);
            ProceedListener proceedListener = new ProceedListener(splashActivity);
            adManager.adEventListener = proceedListener;
            InterstitialAd interstitialAd = adManager.admobInterstitialAd;
            proceedListener.onEvent();
            if (interstitialAd != null) {
                adManager.admobInterstitialAd.show(splashActivity);
            }
        }
    }


}
