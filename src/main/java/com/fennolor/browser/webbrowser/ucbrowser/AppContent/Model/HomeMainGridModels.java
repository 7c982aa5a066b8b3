/*
 * Holds the grid result list. With no @SerializedName, the field name result is the JSON key, so
 * renaming the field breaks parsing.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.util.ArrayList;

public class HomeMainGridModels {

    private ArrayList<HomeMainGridResults> result;

    public ArrayList<HomeMainGridResults> getResult() {
        return result;
    }

    public void setResult(ArrayList<HomeMainGridResults> result) {
        this.result = result;
    }
}
