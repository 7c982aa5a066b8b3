/*
 * Static helpers for connectivity, store links, sharing, rating and a shared Volley queue. The
 * connectivity and installed-app checks delegate to AppContent.Utils. The share and rate helpers
 * build intents around the store URL of this app's own package. getRequestQueue creates one queue
 * lazily and keeps it in a static field.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utils;

import java.io.File;

/**
 * Network state, store links and the Volley queue of the splash and exit screens.
 */
public class NetworkUtils {

    public static boolean isOnline(Context context) {
        return Utils.isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return Utils.isNetworkAvailable(context);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return Utils.appInstalledOrNot(context, packageName);
    }

    public static String getPlayStoreUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getPlayStoreUrl(activity.getPackageName()));
        activity.startActivity(Intent.createChooser(share, "Share app via"));
    }

    public static void rateApp(Activity activity) {
        // The market scheme opens the store app; when no app handles it, the web store page opens
        // instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPlayStoreUrl(activity.getPackageName()))));
        }
    }

    public static RequestQueue requestQueue;

    public static RequestQueue getRequestQueue(Context context) {
        // Built on the first call with that caller's cache directory and started once; later calls
        // return the same queue whatever context they pass.
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }
}
