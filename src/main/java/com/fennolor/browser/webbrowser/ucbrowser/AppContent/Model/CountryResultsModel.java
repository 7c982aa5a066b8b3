/*
 * Parses the country list response: the JSON key result fills countryNames, and each entry is a
 * CountryNameModel holding one countryname string.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CountryResultsModel {

    @SerializedName("result")
    private ArrayList<CountryNameModel> countryNames;


    public ArrayList<CountryNameModel> getCountryNames() {
        return countryNames;
    }

    public void setCountryNames(ArrayList<CountryNameModel> countryNames) {
        this.countryNames = countryNames;
    }

    /**
     * This is a non-static inner class, so creating one outside parsing needs an enclosing
     * instance, as in outer.new CountryNameModel().
     */
    public class CountryNameModel {
        @SerializedName("countryname")
        public String countryname;

        public String getCountryname() {
            return countryname;
        }

        public void setCountryname(String countryname) {
            this.countryname = countryname;
        }
    }
}
