package com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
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

import n4.e_2;
import n4.s_2;

import q4.c_2;

import utils.NetworkUtils;

import s5.cd;
import s5.fg;
import s5.i1_2;
import s5.i5_2;
import s5.j1_2;
import s5.p_2;
import s5.qr2;
import s5.qs2;
import s5.ts2;
import s5.vs2;
import s5.x1_2;
import s5.xr2;
import s5.y1_2;

import ads.AdContainerListener;
import ads.AdEventForwarder;
import ads.AdManager;

/**
 * Final screen after leaving while offline; the user can quit, restart the splash flow, or open
 * more apps, rate or share.
 */
public class S_ThankyouActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_thankyou);

        CardView cv_bottom = findViewById(R.id.cv_bottom);
        cv_bottom.setAnimation(AnimationUtils.loadAnimation(S_ThankyouActivity.this, R.anim.s_slide_bottom_to_top));

        ImageView thankyou_text = findViewById(R.id.iv_thankyou_text);
        thankyou_text.setAnimation(AnimationUtils.loadAnimation(S_ThankyouActivity.this, R.anim.s_slide_top_to_bottom));


        AdManager adManager = AdManager.getInstance(this);
        // onAdError shows the fallback banner layout and onAdShow hides it, so exactly one of the
        // two is visible once loading settles.
        ViewGroup nativeAdContainer = (ViewGroup) findViewById(R.id.native_ad_container);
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
        g5.a_2.l(activity, "context cannot be null");
        ts2 clientApi = vs2.j.b;
        cd adapterCreator = new cd();
        p_2 loaderBuilder = (p_2) new qs2(clientApi, activity, nativeAdId, adapterCreator).d(activity, false);
        AdContainerListener containerListener = new AdContainerListener(adManager, nativeAdContainer);
        // A RemoteException from any builder step is swallowed and the later steps still run.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.l3(new fg(containerListener));
        } catch (RemoteException e) {}
        s_2.a_2 videoOptionsBuilder = new s_2.a_2();
        s_2 videoOptions = new s_2(videoOptionsBuilder);
        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = new c_2(adOptionsBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.S3(new i5_2(adOptions));
        } catch (RemoteException e) {}
        AdEventForwarder eventForwarder = new AdEventForwarder(adManager, nativeAdCallback);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.N1(new qr2(eventForwarder));
        } catch (RemoteException e) {}
        e_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Only this build step has a fallback: on RemoteException a loader is built around a
            // fresh y1_2 instead.
            adLoader = new e_2(activity, loaderBuilder.b(), xr2.a);
        } catch (RemoteException e) {
            y1_2 fallbackLoader = new y1_2();
            adLoader = new e_2(activity, new x1_2(fallbackLoader), xr2.a);
        }
        i1_2 adRequestBuilder = new i1_2();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        j1_2 adRequest = new j1_2(adRequestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader.c.W(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {}
    }


    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ty_yes:
                // Finishes this activity and every activity below it with the same affinity in the
                // task.
                finishAffinity();
                break;
            case R.id.ty_no:
                startActivity(new Intent(S_ThankyouActivity.this, S_FirstSplashActivity.class));
                finish();
                break;
            case R.id.ty_more:

                if (!NetworkUtils.isOnline(this)) {
                    Toast.makeText(S_ThankyouActivity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    break;
                }
                try {
                    // A null or empty link is reported the same way as having no network.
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
