/*
 * Holds the news result list. The field name result is the JSON key because no @SerializedName is
 * given, and the list stays null when that key is absent.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.util.ArrayList;

public class PrivateNewsModel {
    private ArrayList<PrivateNewsResult> result;

    public ArrayList<PrivateNewsResult> getResult() {
        return result;
    }

    public void setResult(ArrayList<PrivateNewsResult> result) {
        this.result = result;
    }
}
