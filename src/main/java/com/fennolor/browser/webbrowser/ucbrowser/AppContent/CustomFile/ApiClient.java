package com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for one base URL, with answers parsed by Gson.
 */
public class ApiClient {

    public static Retrofit getBaseUrl(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
