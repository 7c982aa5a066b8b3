/*
 * Second splash screen with start, privacy policy, more-apps, share and rate actions, where each
 * forward move shows an interstitial over the new screen. onCreate asks the AdManager singleton to
 * load an interstitial, animates the header and buttons, and sets up a one-row horizontal grid for
 * the apps list. The start button and the back key follow the same steps: put a listener on
 * AdManager's adEventListener, call it at once to start the next screen, then call show on
 * admobInterstitialAd if it is non-null. When online, back opens the exit screen for a result, and
 * an OK result from it finishes this activity with OK too; when offline, back goes to the
 * thank-you screen instead. A connectivity receiver is registered in onResume and unregistered in
 * onPause.
 */
package com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.WebVewActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import listeners.CloseDialogListener;
import listeners.DownloadClickListener;

import adapters.MoreAppsAdapter;

import ads.AdManager;
import ads.MoreAppInfo;

import utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * onClick works out the action from the clicked view's id: start, privacy, more apps, share or
 * rate.
 */
public class S_SecondSplashActivity extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public MoreAppsAdapter appAdapter;
    /**
     * This class never assigns this list. The iv_more branch reads its size() and at most its
     * first six entries.
     */
    public ArrayList<MoreAppInfo> splashApps;

    public LinearLayout noInternetLayout;
    public LinearLayout moreAppsLayout;

    /**
     * onResume makes and registers a new instance each time, and onPause unregisters that same
     * instance, so each register has one matching unregister.
     */
    public S_NetworkChangeReceiver networkReceiver;

    /**
     * onActivityResult checks this code so that only the exit screen's result makes this activity
     * finish.
     */
    private static final int REQUEST_CODE_EXIT_DIALOG = 3;


    @Override
    public void onBackPressed() {
        // Clears the singleton's pending handler work first, on both the online and the offline
        // path.
        AdManager.getInstance(this).cancelHandler();

        if (NetworkUtils.isOnline(this)) {
            AdManager adManager = AdManager.getInstance(this);
            AdManager.AdEventListener exitListener = new AdManager.AdEventListener() {
                @Override
                public void onEvent() {
                    Intent inte = new Intent(S_SecondSplashActivity.this, S_ExitActivity.class);
                    startActivityForResult(inte, REQUEST_CODE_EXIT_DIALOG);
                }
            };
            // Replaces any listener a previous screen left on the shared AdManager, so its current
            // listener now opens this screen's exit dialog.
            adManager.adEventListener = exitListener;
            // The exit screen is opened right away; the interstitial is shown over it if loaded
            exitListener.onEvent();
            // This is read after the exit screen has started. A null value just means no
            // interstitial has loaded, and navigation has already happened anyway.
            InterstitialAd interstitialAd = adManager.admobInterstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        } else {
            // Offline, this skips both the exit screen and the ad. finish() takes this screen off
            // the back stack.
            startActivity(new Intent(this, S_ThankyouActivity.class));
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_start: {
                AdManager adManager = AdManager.getInstance(this);
                // Same order as the back path: register the listener, open MainActivity at once,
                // then hand off to the loaded interstitial (admobInterstitialAd) if one exists.
                AdManager.AdEventListener startListener = new AdManager.AdEventListener() {
                    @Override
                    public void onEvent() {
                        startActivity(new Intent(S_SecondSplashActivity.this, MainActivity.class));
                    }
                };
                adManager.adEventListener = startListener;
                startListener.onEvent();
                InterstitialAd interstitialAd = adManager.admobInterstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
                break;
            }

            case R.id.iv_privacy:
                // The link is checked through the instance but read through the class. It is one
                // static field, so both reads see the same value. Being offline and having no link
                // give the same toast.
                if (NetworkUtils.isOnline(this) && AdManager.getInstance(this).privacyPolicyLink!=null) {
                    Intent privacy = new Intent(this, WebVewActivity.class);
                    // The URL and title go to WebVewActivity as extras under these two keys.
                    privacy.putExtra("page_link", AdManager.privacyPolicyLink);
                    privacy.putExtra("page_title", "Privacy Policy");
                    startActivity(privacy);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_more:
                // An empty list leads to the connection toast, so having no app data is treated
                // the same as being offline.
                if (splashApps.size() > 0) {
                    // setCancelable(false) means back and outside touches don't close the dialog.
                    // It closes through the CloseDialogListener on iv_dialog_close, which is given
                    // the dialog.
                    final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.s_dialog_more_app);
                    dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new CloseDialogListener(this, dialog));
                    ArrayList<MoreAppInfo> randomApps = new ArrayList<>();
                    // Copies at most the first six apps. When there are fewer, get throws for the
                    // missing indexes and the catch skips them, so 4 apps give a 4-entry list.
                    // Because size() > 0 was checked, index 0 always exists below.
                    for (int i = 0; i < 6; i++) {
                        try {
                            randomApps.add(splashApps.get(i));
                        } catch (Exception ignored) {
                        }
                    }
                    // Shuffling picks one of those (up to six) entries at random to be index 0.
                    // The icon, rating, name and button image all come from that entry.
                    Collections.shuffle(randomApps);
                    // Glide loads the logo asynchronously and shows the launcher icon as a
                    // placeholder until it arrives.
                    com.bumptech.glide.Glide.with(this)
                            .load(randomApps.get(0).appLogo)
                            .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                            .into((ImageView) dialog.findViewById(R.id.iv_dialog_app_icon));

                    ((RatingBar) dialog.findViewById(R.id.rt_stars)).setRating(Float.parseFloat(randomApps.get(0).rating));
                    ((TextView) dialog.findViewById(R.id.tv_dialog_app_name)).setText(randomApps.get(0).appName);
                    ((TextView) dialog.findViewById(R.id.tv_dialog_app_name)).setSelected(true);


                    // installed takes priority; otherwise a comma in the name selects the visit
                    // image ("A,B" splits into 2 parts).
                    if (randomApps.get(0).installed) {
                        ((ImageView) dialog.findViewById(R.id.btn_dialog_download)).setImageResource(R.drawable.s_more_opennow);
                    } else if (randomApps.get(0).appName.split(",").length > 1) {
                        ((ImageView) dialog.findViewById(R.id.btn_dialog_download)).setImageResource(R.drawable.s_more_visitnow);
                    } else {
                        ((ImageView) dialog.findViewById(R.id.btn_dialog_download)).setImageResource(R.drawable.s_more_downloadnow);
                    }


                    // The listener gets the whole shuffled list and the dialog. The entry shown is
                    // the one at index 0.
                    dialog.findViewById(R.id.btn_dialog_download).setOnClickListener(new DownloadClickListener(this, randomApps, dialog));
                    dialog.show();
                } else {
                    Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_share:
                NetworkUtils.shareApp(this);
                break;

            case R.id.iv_rate:
                NetworkUtils.rateApp(this);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView. Calling it after the content is
        // set throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_second_splash);
        // Both callbacks are empty, so a load success or failure changes nothing on this screen.
        // The buttons find admobInterstitialAd null until an ad is ready.
        AdManager.getInstance(this).loadInterstitial(this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdError() {

            }
        }, AdManager.facebookInterstitialId);

        findViewById(R.id.tv_app_name).startAnimation(AnimationUtils.loadAnimation(S_SecondSplashActivity.this, R.anim.s_slide_left_to_right));
        // A TextView's marquee scrolling only runs while the view is selected, so
        // setSelected(true) starts it.
        findViewById(R.id.tv_app_name).setSelected(true);

        findViewById(R.id.iv_start).startAnimation(AnimationUtils.loadAnimation(S_SecondSplashActivity.this, R.anim.s_slide_right_to_left));

        findViewById(R.id.ll_privacy).startAnimation(AnimationUtils.loadAnimation(S_SecondSplashActivity.this, R.anim.s_slide_bottom_to_top_1));
        findViewById(R.id.ll_more).startAnimation(AnimationUtils.loadAnimation(S_SecondSplashActivity.this, R.anim.s_slide_bottom_to_top_2));
        findViewById(R.id.ll_share).startAnimation(AnimationUtils.loadAnimation(S_SecondSplashActivity.this, R.anim.s_slide_bottom_to_top_3));
        findViewById(R.id.ll_rate).startAnimation(AnimationUtils.loadAnimation(S_SecondSplashActivity.this, R.anim.s_slide_bottom_to_top_4));

        findViewById(R.id.tv_moreapps).startAnimation(AnimationUtils.loadAnimation(S_SecondSplashActivity.this, R.anim.s_blink));
        findViewById(R.id.tv_ads).startAnimation(AnimationUtils.loadAnimation(S_SecondSplashActivity.this, R.anim.s_blink));


        noInternetLayout = findViewById(R.id.no_internet);
        moreAppsLayout = findViewById(R.id.ll_moreapps);

        recyclerView = findViewById(R.id.rv_splash_apps);
        // Fixed size tells the RecyclerView that changes to the adapter's contents don't change
        // its own size, which saves layout passes. No adapter is set in this method.
        recyclerView.setHasFixedSize(true);

        // A span count of 1 with HORIZONTAL orientation gives one row that scrolls sideways.
        layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the exit screen closes this activity, and it passes OK on to
        // whatever started it. A cancel or any other request code leaves it open.
        if (resultCode == RESULT_OK && REQUEST_CODE_EXIT_DIALOG == requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared AdManager when this screen is destroyed.
        AdManager.getInstance(this).release();

    }

    @Override
    public void onPause() {
        super.onPause();

         unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }
}
