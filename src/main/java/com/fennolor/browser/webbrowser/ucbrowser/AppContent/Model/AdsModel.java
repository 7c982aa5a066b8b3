/*
 * Holds the ads result list. With no @SerializedName, Gson uses the field name result as the JSON
 * key, so renaming the field changes what is parsed.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.util.ArrayList;

public class AdsModel {
    private ArrayList<AdsModelResult> result;

    public ArrayList<AdsModelResult> getResult() {
        return result;
    }

    public void setResult(ArrayList<AdsModelResult> result) {
        this.result = result;
    }
}
