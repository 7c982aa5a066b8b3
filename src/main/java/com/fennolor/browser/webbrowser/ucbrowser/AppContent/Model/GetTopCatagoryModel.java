package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.util.ArrayList;

public class GetTopCatagoryModel {

    @v7.b_2("result")
    private ArrayList<TopCategory> topCategories;

    /**
     * There is no setter, so the list can only be filled outside these methods. It is null until
     * then.
     */
    public ArrayList<TopCategory> getTopCategories() {
        return topCategories;
    }
}
