/*
 * Thank-you screen with quit, return-to-start, more-apps, rate and share buttons. onCreate
 * animates the top text and bottom card into place and loads one native ad with an AdLoader.
 * AdContainerListener receives the ad together with its container view. AdEventForwarder passes
 * load events to a callback that hides the ll_adbanner layout when an ad shows and shows it when
 * loading fails. Back does nothing, so the user leaves through the buttons.
 */
package com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import utils.NetworkUtils;

import ads.AdContainerListener;
import ads.AdEventForwarder;
import ads.AdManager;

/**
 * onClick chooses the action from the ty_ view ids.
 */
public class S_ThankyouActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags come before super.onCreate and setContentView,
        // as requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_thankyou);

        CardView cv_bottom = findViewById(R.id.cv_bottom);
        // setAnimation only attaches the animation; it starts the next time the view is drawn.
        cv_bottom.setAnimation(AnimationUtils.loadAnimation(S_ThankyouActivity.this, R.anim.s_slide_bottom_to_top));

        ImageView thankyou_text = findViewById(R.id.iv_thankyou_text);
        thankyou_text.setAnimation(AnimationUtils.loadAnimation(S_ThankyouActivity.this, R.anim.s_slide_top_to_bottom));


        AdManager adManager = AdManager.getInstance(this);
        ViewGroup nativeAdContainer = findViewById(R.id.native_ad_container);
        // On an error the ll_adbanner layout becomes visible, and on show it is removed again, so
        // that layout appears when no native ad is shown.
        AdManager.NativeAdCallback nativeAdCallback = new AdManager.NativeAdCallback() {

            @Override
            public void onAdError() {
                LinearLayout ll_adbanner = findViewById(R.id.ll_adbanner);
                ll_adbanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShow() {
                LinearLayout ll_adbanner = findViewById(R.id.ll_adbanner);
                ll_adbanner.setVisibility(View.GONE);
            }

        };
        String nativeAdId = AdManager.admobNativeId;
        // The loader is built against AdManager.activity, not this activity.
        Activity activity = AdManager.activity;
        AdContainerListener containerListener = new AdContainerListener(adManager, nativeAdContainer);
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        AdEventForwarder eventForwarder = new AdEventForwarder(adManager, nativeAdCallback);
        AdLoader adLoader = new AdLoader.Builder(activity, nativeAdId)
                .forNativeAd(containerListener)
                .withNativeAdOptions(adOptions)
                .withAdListener(eventForwarder)
                .build();
        // Ad requests from the device whose id is added here get test ads.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }


    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ty_yes:
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity.
                finishAffinity();
                break;
            case R.id.ty_no:
                // Goes back to S_FirstSplashActivity and finishes this screen, so this screen is
                // not on the back stack.
                startActivity(new Intent(S_ThankyouActivity.this, S_FirstSplashActivity.class));
                finish();
                break;
            case R.id.ty_more:

                // When offline, the toast appears and the link is never checked.
                if (!NetworkUtils.isOnline(this)) {
                    Toast.makeText(S_ThankyouActivity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    break;
                }
                try {
                    // A null or empty accountLink gives a toast. Otherwise the link is opened with
                    // ACTION_VIEW. Any exception, such as no app being able to handle the URI,
                    // gives the same toast.
                    if (AdManager.getInstance(this).accountLink == null || AdManager.getInstance(this).accountLink.equals("")) {
                        Toast.makeText(S_ThankyouActivity.this, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                    } else {
                        Uri uri = Uri.parse(AdManager.getInstance(this).accountLink);
                        Intent intents = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intents);
                    }
                } catch (Exception e) {
                    Toast.makeText(S_ThankyouActivity.this, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ty_rate:
                NetworkUtils.rateApp(this);
                break;
            case R.id.ty_share:
                NetworkUtils.shareApp(this);
                break;
        }
    }
}
