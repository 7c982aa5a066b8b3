package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.util.ArrayList;

import v7.b_2;

/**
 * Only the constructor assigns these fields. getResults hands back the stored list itself, so
 * changes made through it show up here.
 */
public class SearchApiParentModel {

    @b_2("qry")
    private String qry;

    @b_2("gprid")
    private String gprid;

    @b_2("results")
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

    public ArrayList<SearchResultModel> getResults() {
        return results;
    }
}
