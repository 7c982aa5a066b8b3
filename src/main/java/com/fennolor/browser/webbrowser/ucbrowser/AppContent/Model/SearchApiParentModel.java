/*
 * Holds a reply made of a query string, a gprid value and a list of SearchResultModel entries,
 * bound to the JSON keys "qry", "gprid" and "results". All three fields are set once in the
 * constructor and only read after that.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SearchApiParentModel {

    @SerializedName("qry")
    private String qry;

    @SerializedName("gprid")
    private String gprid;

    @SerializedName("results")
    private ArrayList<SearchResultModel> results;

    public SearchApiParentModel(String qry, String gprid, ArrayList<SearchResultModel> results) {
        this.qry = qry;
        this.gprid = gprid;
        this.results = results;
    }

    public String getQry() {
        return qry;
    }

    public String getGprid() {
        return gprid;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object too.
     */
    public ArrayList<SearchResultModel> getResults() {
        return results;
    }
}
