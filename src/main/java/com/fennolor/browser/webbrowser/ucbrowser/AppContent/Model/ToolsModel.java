/*
 * Holds a Serializable list of ToolsResults in one field, which is read and replaced through a
 * getter and setter.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ToolsModel implements Serializable {

    private ArrayList<ToolsResults> result;

    public ArrayList<ToolsResults> getResult() {
        return result;
    }

    public void setResult(ArrayList<ToolsResults> result) {
        this.result = result;
    }
}
