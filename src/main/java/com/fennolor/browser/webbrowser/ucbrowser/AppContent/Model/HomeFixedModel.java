package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeFixedModel {

    /**
     * Getters only: nothing in this class's methods can change these fields after creation.
     */
    public class HomeFixAppResult implements Serializable {
        @v7.b_2("name")
        private String name;

        @v7.b_2("image")
        private String image;

        @v7.b_2("category")
        private String category;

        @v7.b_2("link")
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
     * Key "result". The field is public, so it can be replaced without going through the getter.
     */
    @v7.b_2("result")
    public ArrayList<HomeFixAppResult> homeFixAppResults;

    public ArrayList<HomeFixAppResult> getHomeFixAppResults() {
        return homeFixAppResults;
    }
}
