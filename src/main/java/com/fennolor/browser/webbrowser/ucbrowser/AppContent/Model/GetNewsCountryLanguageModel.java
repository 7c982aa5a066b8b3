/*
 * Maps the content distribution response into three levels: countries, then each country's
 * languages, then each language's category strings. Together they supply values that fit the
 * countryCode, language and category query parameters of the news content request. JSON keys are
 * matched by name, so declaring fields between accessors does not affect parsing.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetNewsCountryLanguageModel {
    /**
     * Null when the response has no countries key. The getter returns this list itself, so changes
     * made through it are visible to every holder.
     */
    @SerializedName("countries")
    public ArrayList<CountriesData> countriesDataList;

    public ArrayList<CountriesData> getCountriesDataList() {
        return countriesDataList;
    }

    public void setCountriesDataList(ArrayList<CountriesData> countriesDataList) {
        this.countriesDataList = countriesDataList;
    }

    /**
     * One country entry, identified by countryCode, with the languages offered for it. Outside
     * parsing, build one as model.new CountriesData().
     */
    public class CountriesData {

        @SerializedName("countryCode")
        public String countryCode;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        @SerializedName("languages")
        public ArrayList<LanguagesData> languagesDataList;

        public ArrayList<LanguagesData> getLanguagesDataList() {
            return languagesDataList;
        }

        public void setLanguagesDataList(ArrayList<LanguagesData> languagesDataList) {
            this.languagesDataList = languagesDataList;
        }

        /**
         * Each language entry carries its code, its display name and the category strings
         * available for it.
         */
        public class LanguagesData implements Serializable {
            /**
             * Declared as List rather than ArrayList, so callers should not depend on a specific
             * list class here.
             */
            @SerializedName("categories")
            public List<String> categoriesList;

            public List<String> getCategoriesList() {
                return categoriesList;
            }

            public void setCategoriesList(List<String> categoriesList) {
                this.categoriesList = categoriesList;
            }

            @SerializedName("languageCode")
            public String languageCode;

            public String getLanguageCode() {
                return languageCode;
            }

            public void setLanguageCode(String languageCode) {
                this.languageCode = languageCode;
            }

            @SerializedName("languageName")
            public String languageName;

            public String getLanguageName() {
                return languageName;
            }

            public void setLanguageName(String languageName) {
                this.languageName = languageName;
            }
        }
    }
}
