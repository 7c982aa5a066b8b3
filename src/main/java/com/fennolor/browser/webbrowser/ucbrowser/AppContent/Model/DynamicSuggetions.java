/*
 * Wraps the suggestion response: the JSON key result fills a list of DynamicResults.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DynamicSuggetions implements Serializable {


    @SerializedName("result")
    private ArrayList<DynamicResults> result;

    public ArrayList<DynamicResults> getResult() {
        return result;
    }

    public void setResult(ArrayList<DynamicResults> result) {
        this.result = result;
    }

    /**
     * String.valueOf yields "null" when the list was never set. Otherwise it yields ArrayList's
     * bracketed, comma-separated form of each element's toString.
     */
    @Override
    public String toString() {
        return String.valueOf(result);
    }
}
