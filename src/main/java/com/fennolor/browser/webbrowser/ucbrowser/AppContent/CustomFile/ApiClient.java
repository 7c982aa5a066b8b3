/*
 * Builds a new Retrofit on every call and caches nothing, so callers keep the instance or the
 * service made from it.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for one base URL, with answers parsed by Gson and handed to the callbacks on the main
 * thread (Retrofit does so by itself only when it detects Dalvik).
 */
public class ApiClient {

    public static Retrofit getBaseUrl(String baseUrl) {
        // Retrofit's builder rejects a base URL whose path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
