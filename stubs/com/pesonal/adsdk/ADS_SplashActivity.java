// Stand-in for the ad SDK's splash base activity (com.pesonal.adsdk.ADS_SplashActivity): network state and the retry poll fields.
package com.pesonal.adsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class ADS_SplashActivity extends AppCompatActivity {
    // Off by default: the splash goes on offline unless the config says it needs internet.
    public static boolean needInternet = false;
    public boolean isConnected;
    public boolean internetAvailable = true;
    public Handler handler;
    public Runnable runnable;
    public Handler internetCheckHandler;
    public Runnable internetCheckRunnable;
    public String configUrl;

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkConnected() {
        return isNetworkAvailable();
    }
}
