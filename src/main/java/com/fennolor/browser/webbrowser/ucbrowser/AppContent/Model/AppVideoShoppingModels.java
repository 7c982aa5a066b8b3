/*
 * Holds the AVSResults list under the field name result, which Gson uses as the JSON key. The
 * getter returns the stored list itself, not a copy.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class AppVideoShoppingModels implements Serializable {
    private ArrayList<AVSResults> result;

    public ArrayList<AVSResults> getResult() {
        return result;
    }

    public void setResult(ArrayList<AVSResults> result) {
        this.result = result;
    }
}
