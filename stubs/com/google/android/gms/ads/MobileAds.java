// Stand-in for Google Mobile Ads MobileAds: initialization has no mediation adapters to start, so
// it reports completion on the main thread once, to every listener that asked before then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class MobileAds {
    private static final List<OnInitializationCompleteListener> waiting = new ArrayList<>();
    private static boolean started;

    public static synchronized void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        if (started) {
            if (!waiting.isEmpty()) {
                waiting.add(listener);
            }
            return;
        }
        started = true;
        waiting.add(listener);
        InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (MobileAds.class) {
                for (OnInitializationCompleteListener each : waiting) {
                    each.onInitializationComplete(status);
                }
                waiting.clear();
            }
        });
    }
}
