/*
 * Runs the exit screen: a three-column grid of promoted apps read from stored JSON, and an exit
 * dialog that features one app, a rate button and a way out. loadApps fills appList and the grid;
 * it runs when the network receiver fires, or when refresh is tapped while online. The receiver is
 * created and registered in each onResume and unregistered in onPause, so it only acts while the
 * screen is in front. Tapping the exit button builds the dialog, and onResume refreshes the
 * featured app while that dialog is showing.
 */
package com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.Receiver.S_NetworkChangeReceiver;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.MoreAppsAdapter;
import ads.AdManager;
import ads.MoreAppInfo;
import utils.NetworkUtils;

public class S_ExitActivity extends AppCompatActivity implements OnClickListener {
    /**
     * Apps shown in the grid and offered in the exit dialog; loadApps replaces it with a new list
     * each time.
     */
    public ArrayList<MoreAppInfo> appList = new ArrayList<>();
    /**
     * Position in appList of the app the exit dialog features; it keeps its old value when every
     * app is installed.
     */
    public int appIndex = 0;
    public MoreAppsAdapter appAdapter;
    /**
     * After loadApps this is the same list object as appList.
     */
    public ArrayList<MoreAppInfo> exitAppList;
    /**
     * Built on each exit-button tap and null until the first one, a case absorbed by the catch-all
     * in onResume.
     */
    public Dialog exitDialog;
    public RelativeLayout exitDialogAdLayout;
    public LinearLayout noInternetLayout;
    public RecyclerView recyclerView;
    /**
     * Recreated on each resume and unregistered on pause.
     */
    public S_NetworkChangeReceiver receiver;
    public TextView exitRatingName;
    public TextView exitRatingNumber;
    public TextView exitRatingInstall;
    public ImageView exitRatingIcon;

    public void loadApps() {
        // The return value is unused; the call comes before AdManager.activity is read below.
        AdManager.getInstance(this);
        ArrayList<MoreAppInfo> arrayList = new ArrayList<>();
        // The preferences are read through AdManager.activity, not through this activity.
        SharedPreferences sharedPreferences = AdManager.activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        try {
            // If the stored text is not a JSON array, or an entry lacks one of the five keys, the
            // JSONException ends parsing; entries read before it are kept and the rest are
            // skipped.
            JSONArray jsonArray = new JSONArray(sharedPreferences.getString("MORE_APP_EXIT", ""));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String appId = jsonObject.getString("app_id");
                String appName = jsonObject.getString("app_name");
                String appPackageName = jsonObject.getString("app_packageName");
                String appLogo = jsonObject.getString("app_logo");
                String appStatus = jsonObject.getString("app_status");
                // The rating is random, from 4.3 up to about 5.09, cut to three characters: a
                // random value of 0.5 gives about 4.695, shown as 4.6.
                String rating = ("" + (Math.random() * 0.79f + 4.3f)).substring(0, 3);
                boolean installed = false;
                // getApplicationInfo throws NameNotFoundException for a package not on the device,
                // leaving installed false; the flag is fixed at load time.
                try {
                    AdManager.activity.getPackageManager().getApplicationInfo(appPackageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                }
                arrayList.add(new MoreAppInfo(appId, appName, appPackageName, appLogo, appStatus, rating, installed));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.exitAppList = arrayList;
        this.appList = arrayList;
        // A non-empty list shows the grid with full-width items; an empty one, including after a
        // parse failure, shows the no-internet layout.
        if (this.appList.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.noInternetLayout.setVisibility(View.GONE);
            this.appAdapter = new MoreAppsAdapter(this, R.layout.s_applist_item_1, this.appList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.recyclerView.setAdapter(this.appAdapter);
            return;
        }
        this.recyclerView.setVisibility(View.GONE);
        this.noInternetLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Back does nothing; the screen is left through the exit dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than the exit button or refresh is ignored.
        if (id != R.id.btn_exit) {
            if (id == R.id.iv_refresh) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    loadApps();
                } else {
                    Toast.makeText(this, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        // A new dialog is built on every tap, so its views and listeners are fresh each time.
        this.exitDialog = new Dialog(this, android.R.style.Theme_Translucent);
        this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitDialog.setContentView(R.layout.s_dialog_exit);
        this.exitDialog.setCancelable(true);
        this.exitDialogAdLayout = this.exitDialog.findViewById(R.id.rl_ad);
        this.exitRatingName = this.exitDialog.findViewById(R.id.tv_title);
        this.exitRatingNumber = this.exitDialog.findViewById(R.id.ratenumber);
        this.exitRatingInstall = this.exitDialog.findViewById(R.id.btn_install);
        this.exitRatingIcon = this.exitDialog.findViewById(R.id.iv_icon);
        TextView cancelButton = this.exitDialog.findViewById(R.id.cancel_rate);
        ImageView rateButton = this.exitDialog.findViewById(R.id.done_rate);
        // With no apps, the featured-app area is hidden and only rate and cancel remain.
        if (this.appList.size() < 1) {
            this.exitDialogAdLayout.setVisibility(View.GONE);
        } else {
            this.exitDialogAdLayout.setVisibility(View.VISIBLE);
            // show the first app that is not installed yet
            if (NetworkUtils.isAppInstalled(this, this.appList.get(0).packageName)) {
                // The first app is installed, so the scan looks from index 1 for the first one
                // that is not: for installed, installed, not installed it stops at index 2. If all
                // are installed, appIndex and the text views keep their earlier values.
                int i = 1;
                while (true) {
                    if (i >= this.appList.size()) {
                        break;
                    } else if (!NetworkUtils.isAppInstalled(this, this.appList.get(i).packageName)) {
                        this.appIndex = i;
                        this.exitRatingName.setText(this.appList.get(i).appName);
                        this.exitRatingNumber.setText(this.appList.get(i).rating);
                        com.bumptech.glide.Glide.with(this).load(this.appList.get(i).appLogo).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(this.exitRatingIcon);
                        break;
                    } else {
                        i++;
                    }
                }
            } else {
                this.appIndex = 0;
                this.exitRatingName.setText(this.appList.get(0).appName);
                this.exitRatingNumber.setText(this.appList.get(0).rating);
                com.bumptech.glide.Glide.with(this).load(this.appList.get(0).appLogo).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(this.exitRatingIcon);
            }
            // The label uses the installed flag from loadApps; a name holding a comma carries a
            // Uri after it, which the click handler opens, so the button reads Visit Now.
            if (this.appList.get(this.appIndex).installed) {
                this.exitRatingInstall.setText("Open Now");
            } else if (this.appList.get(this.appIndex).appName.split(",").length > 1) {
                this.exitRatingInstall.setText("Visit Now");
            } else {
                this.exitRatingInstall.setText("Install Now");
            }
            this.exitRatingName.setSelected(true);
            this.exitRatingInstall.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // appIndex is read at tap time, not when the listener was made.
                    if (S_ExitActivity.this.appList.get(S_ExitActivity.this.appIndex).installed) {
                        Intent launchIntentForPackage = S_ExitActivity.this.getPackageManager().getLaunchIntentForPackage(S_ExitActivity.this.appList.get(S_ExitActivity.this.appIndex).packageName);
                        // A package with no launch activity gives null, and the tap does nothing.
                        if (launchIntentForPackage != null) {
                            S_ExitActivity.this.startActivity(launchIntentForPackage);
                            return;
                        }
                        return;
                    }
                    try {
                        // For a name such as A,B,C, the piece after the first comma, B, is opened
                        // as a Uri; otherwise the Play Store page for the package is opened.
                        if (S_ExitActivity.this.appList.get(S_ExitActivity.this.appIndex).appName.split(",").length > 1) {
                            S_ExitActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(S_ExitActivity.this.appList.get(S_ExitActivity.this.appIndex).appName.split(",")[1])));
                            return;
                        }
                        S_ExitActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkUtils.getPlayStoreUrl(S_ExitActivity.this.appList.get(S_ExitActivity.this.appIndex).packageName))));
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(S_ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rate opens this app's own store page through the market scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + S_ExitActivity.this.getPackageName()));
                try {
                    S_ExitActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(S_ExitActivity.this.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(S_ExitActivity.this, S_ThankyouActivity.class);
                // NEW_TASK with CLEAR_TASK clears the task the thank-you screen starts in, so it
                // becomes the only activity there.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                S_ExitActivity.this.startActivity(intent);
                S_ExitActivity.this.exitDialog.dismiss();
                S_ExitActivity.this.finish();
            }
        });
        // Any exception from show is swallowed, and the dialog just does not appear.
        try {
            this.exitDialog.show();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_exit);
        findViewById(R.id.iv_trendingapps).startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_slide_left_to_right));
        findViewById(R.id.btn_exit).startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_blink));
        this.noInternetLayout = findViewById(R.id.no_internet);
        this.recyclerView = findViewById(R.id.rvApplist);
        this.recyclerView.setHasFixedSize(true);
        // The grid stays empty here; the first loadApps call, from the receiver or refresh, fills
        // it.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; the receiver must already be registered when
        // this runs.
        unregisterReceiver(this.receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Repeats the featured-app choice from onClick, so an app installed while this screen
            // was paused is skipped. exitDialog is null before the exit button is first tapped;
            // the catch below absorbs that, and registration still follows.
            if (this.exitDialog.isShowing()) {
                if (this.appList.size() < 1) {
                    this.exitDialogAdLayout.setVisibility(View.GONE);
                } else {
                    this.exitDialogAdLayout.setVisibility(View.VISIBLE);
                    if (NetworkUtils.isAppInstalled(this, this.appList.get(0).packageName)) {
                        int i = 1;
                        while (true) {
                            if (i >= this.appList.size()) {
                                break;
                            } else if (!NetworkUtils.isAppInstalled(this, this.appList.get(i).packageName)) {
                                this.appIndex = i;
                                this.exitRatingName.setText(this.appList.get(i).appName);
                                this.exitRatingNumber.setText(this.appList.get(i).rating);
                                com.bumptech.glide.Glide.with(this).load(this.appList.get(i).appLogo).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(this.exitRatingIcon);
                                break;
                            } else {
                                i++;
                            }
                        }
                    } else {
                        this.appIndex = 0;
                        this.exitRatingName.setText(this.appList.get(0).appName);
                        this.exitRatingNumber.setText(this.appList.get(0).rating);
                        com.bumptech.glide.Glide.with(this).load(this.appList.get(0).appLogo).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(this.exitRatingIcon);
                    }
                    if (this.appList.get(this.appIndex).installed) {
                        this.exitRatingInstall.setText("Open Now");
                    } else if (this.appList.get(this.appIndex).appName.split(",").length > 1) {
                        this.exitRatingInstall.setText("Visit Now");
                    } else {
                        this.exitRatingInstall.setText("Install Now");
                    }
                    this.exitRatingName.setSelected(true);
                    this.exitRatingInstall.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (S_ExitActivity.this.appList.get(S_ExitActivity.this.appIndex).installed) {
                                Intent launchIntentForPackage = S_ExitActivity.this.getPackageManager().getLaunchIntentForPackage(S_ExitActivity.this.appList.get(S_ExitActivity.this.appIndex).packageName);
                                if (launchIntentForPackage != null) {
                                    S_ExitActivity.this.startActivity(launchIntentForPackage);
                                    return;
                                }
                                return;
                            }
                            try {
                                if (S_ExitActivity.this.appList.get(S_ExitActivity.this.appIndex).appName.split(",").length > 1) {
                                    S_ExitActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(S_ExitActivity.this.appList.get(S_ExitActivity.this.appIndex).appName.split(",")[1])));
                                    return;
                                }
                                S_ExitActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkUtils.getPlayStoreUrl(S_ExitActivity.this.appList.get(S_ExitActivity.this.appIndex).packageName))));
                            } catch (ActivityNotFoundException unused) {
                                Toast.makeText(S_ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }
        } catch (Exception unused) {
        }
        // Registration sits after the try, so it happens on every resume. The connectivity
        // broadcast is sticky, so registering delivers the current state and runs loadApps.
        this.receiver = new S_NetworkChangeReceiver(this);
        registerReceiver(this.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
