/*
 * Read-only wrapper: the key result fills a TopCategory list, and only parsing can set it because
 * no setter exists.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetTopCatagoryModel {

    @SerializedName("result")
    private ArrayList<TopCategory> topCategories;

    public ArrayList<TopCategory> getTopCategories() {
        return topCategories;
    }
}
