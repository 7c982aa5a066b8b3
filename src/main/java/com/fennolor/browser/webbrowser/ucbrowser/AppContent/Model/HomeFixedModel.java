/*
 * Parses the fixed home apps response: the key result becomes a list of HomeFixAppResult entries,
 * each holding name, image, category and link strings.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeFixedModel {

    /**
     * The fields are private with getters only, so their values come solely from parsing. Building
     * an entry by hand needs an enclosing instance, as in model.new HomeFixAppResult().
     */
    public class HomeFixAppResult implements Serializable {
        @SerializedName("name")
        private String name;

        @SerializedName("image")
        private String image;

        @SerializedName("category")
        private String category;

        @SerializedName("link")
        private String link;

        public String getCategory() {
            return category;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Public and null until parsed or assigned, so callers can replace it directly without a
     * setter.
     */
    @SerializedName("result")
    public ArrayList<HomeFixAppResult> homeFixAppResults;

    public ArrayList<HomeFixAppResult> getHomeFixAppResults() {
        return homeFixAppResults;
    }
}
