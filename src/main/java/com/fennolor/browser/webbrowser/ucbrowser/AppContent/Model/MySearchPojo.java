/*
 * Top-level search suggestion wrapper. With no @SerializedName, the JSON key must be gossip to
 * fill the field.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

public class MySearchPojo {

    private SearchApiParentModel gossip;


    public SearchApiParentModel getGossip() {
        return gossip;
    }

    public void setGossip(SearchApiParentModel gossip) {
        this.gossip = gossip;
    }
}
