/*
 * Gson model of one string read from the JSON key "success"; absent keys leave it null.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

public class CookiesResponceModel {

    @SerializedName("success")
    private String success;

    public String getSuccess() {
        return success;
    }
}
