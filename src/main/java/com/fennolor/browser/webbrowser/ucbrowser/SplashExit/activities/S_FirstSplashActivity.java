/*
 * Runs the first splash screen: it asks for storage read and write access on creation, then shows
 * a native banner ad and a three-column grid of promoted apps from AdManager. loadApps does the
 * loading and runs each time the network receiver gets a broadcast, or when refresh is tapped
 * while online; the receiver is registered in onResume and unregistered in onPause. The get-start
 * button moves on to the second splash and closes this one; back is ignored, and a refused
 * permission closes the screen.
 */
package com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.Receiver.S_NetworkChangeReceiver;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import adapters.MoreAppsAdapter;
import ads.AdManager;
import ads.MoreAppInfo;
import utils.NetworkUtils;

public class S_FirstSplashActivity extends AppCompatActivity implements OnClickListener {
    public RecyclerView.LayoutManager layoutManager;
    public LinearLayout appListLayout;
    public ArrayList<MoreAppInfo> appList;
    public MoreAppsAdapter adapter;
    public LinearLayout noInternetLayout;
    public RecyclerView recyclerView;
    public S_NetworkChangeReceiver receiver;

    public void loadApps() {
        // The banner callbacks show the fl_ad container when an ad appears and hide it on error.
        AdManager.getInstance(this).loadNativeBanner((ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdCallback() {
            @Override
            public void onAdError() {
                S_FirstSplashActivity.this.findViewById(R.id.fl_ad).setVisibility(View.GONE);
            }

            @Override
            public void onAdShow() {
                S_FirstSplashActivity.this.findViewById(R.id.fl_ad).setVisibility(View.VISIBLE);
            }
        }, AdManager.facebookNativeBannerId);
        this.appList = AdManager.getInstance(this).getMoreAppList();
        // A non-empty list shows the grid layout; an empty one shows the no-internet layout
        // instead.
        if (this.appList.size() > 0) {
            this.appListLayout.setVisibility(View.VISIBLE);
            this.noInternetLayout.setVisibility(View.GONE);
            this.adapter = new MoreAppsAdapter(this, R.layout.s_applist_item_1, this.appList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            return;
        }
        this.appListLayout.setVisibility(View.GONE);
        this.noInternetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than get-start or refresh is ignored.
        if (id != R.id.iv_getstart) {
            if (id == R.id.iv_refresh) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    loadApps();
                } else {
                    Toast.makeText(this, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        // finish removes this screen, so back from the second splash does not return to it.
        startActivity(new Intent(this, S_SecondSplashActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean showReadRationale;
        boolean showWriteRationale;
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_first_splash);
        findViewById(R.id.iv_app_icon).startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_slide_left_to_right));
        findViewById(R.id.tv_appname).startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_slide_left_to_right));
        findViewById(R.id.iv_getstart).startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_slide_right_to_left));
        findViewById(R.id.tv_appname).setSelected(true);
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        ArrayList<String> permissionLabels = new ArrayList<>();
        // Each permission not yet granted is added to the request, and a granted one never is.
        if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add("android.permission.READ_EXTERNAL_STORAGE");
            showReadRationale = shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
        } else {
            showReadRationale = true;
        }
        if (!showReadRationale) {
            permissionLabels.add("Read Storage");
        }
        if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add("android.permission.WRITE_EXTERNAL_STORAGE");
            showWriteRationale = shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            showWriteRationale = true;
        }
        if (!showWriteRationale) {
            permissionLabels.add("Write Storage");
        }
        // Nothing is requested when both are granted, so onRequestPermissionsResult is not called
        // then; code 111 must match the check there.
        if (permissionsToRequest.size() > 0) {
            requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 111);
        }
        this.noInternetLayout = findViewById(R.id.no_internet);
        this.appListLayout = findViewById(R.id.llApplist);
        this.recyclerView = findViewById(R.id.rvApplist);
        this.recyclerView.setHasFixedSize(true);
        // Three columns, scrolling vertically; the grid stays empty until loadApps runs.
        this.layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        unregisterReceiver(this.receiver);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 111) {
            // Both permissions start as granted, so one left out of the request because it was
            // already granted still passes; the results then overwrite them. An empty result, as
            // when the request is interrupted, leaves both granted, and the screen stays.
            HashMap<String, Integer> hashMap = new HashMap<>();
            hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
            hashMap.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
            for (int index = 0; index < permissions.length; index++) {
                hashMap.put(permissions[index], grantResults[index]);
            }
            // Either refused permission shows a toast and closes the screen.
            if (hashMap.get("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "My App cannot run without Storage & Microphone Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            return;
        }
        // Other request codes go to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.receiver = new S_NetworkChangeReceiver(this);
        // The action string is the connectivity-change broadcast; a fresh receiver is made on each
        // resume.
        registerReceiver(this.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
