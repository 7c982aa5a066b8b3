/*
 * Parses the ads list response: the key items becomes AdsData entries, each with description, id,
 * image, link and title strings. The JSON keys are capitalized and match the field names exactly.
 * Each AdsData is a Serializable inner class, so serializing one also writes its enclosing
 * MyAdsDataModels, which is Serializable as well.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MyAdsDataModels implements Serializable {

    /**
     * The key is items, unlike the result key used by several sibling models, so a response that
     * uses result would leave this list null.
     */
    @SerializedName("items")
    private ArrayList<AdsData> adsDataArrayList;

    public ArrayList<AdsData> getAdsDataArrayList() {
        return adsDataArrayList;
    }

    public void setAdsDataArrayList(ArrayList<AdsData> adsDataArrayList) {
        this.adsDataArrayList = adsDataArrayList;
    }

    /**
     * Outside parsing, build one as model.new AdsData().
     */
    public class AdsData implements Serializable {
        @SerializedName("AdsDescription")
        public String AdsDescription;

        public String getAdsDescription() {
            return AdsDescription;
        }

        /**
         * The setters can assign without this because the lower-case parameter name does not
         * shadow the capitalized field.
         */
        public void setAdsDescription(String adsDescription) {
            AdsDescription = adsDescription;
        }

        /**
         * AdsId is a String, so ids must be compared with equals rather than ==.
         */
        @SerializedName("AdsId")
        public String AdsId;

        public String getAdsId() {
            return AdsId;
        }

        public void setAdsId(String adsId) {
            AdsId = adsId;
        }

        @SerializedName("AdsImage")
        public String AdsImage;

        public String getAdsImage() {
            return AdsImage;
        }

        public void setAdsImage(String adsImage) {
            AdsImage = adsImage;
        }

        @SerializedName("AdsLink")
        public String AdsLink;

        public String getAdsLink() {
            return AdsLink;
        }

        public void setAdsLink(String adsLink) {
            AdsLink = adsLink;
        }

        @SerializedName("AdsTitle")
        public String AdsTitle;

        public String getAdsTitle() {
            return AdsTitle;
        }

        public void setAdsTitle(String adsTitle) {
            AdsTitle = adsTitle;
        }
    }
}
