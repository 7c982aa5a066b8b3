/*
 * Parses the category name list: the key result becomes TopCategoryName entries, each with a code,
 * a name and a serial number, all as strings. The entries have getters only, so they are filled by
 * parsing or by direct access to their public fields.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTopCatName {

    @SerializedName("result")
    private ArrayList<TopCategoryName> topCategoryNames;

    public ArrayList<TopCategoryName> getTopCategoriesName() {
        return topCategoryNames;
    }

    public void setTopCategoriesName(ArrayList<TopCategoryName> topCategoryNames) {
        this.topCategoryNames = topCategoryNames;
    }

    public class TopCategoryName implements Serializable {

        @SerializedName("cat_code")
        public String cat_code;

        public String getCat_code() {
            return cat_code;
        }

        @SerializedName("cat_name")
        public String cat_name;

        public String getCat_name() {
            return cat_name;
        }

        /**
         * serial_no is a String, so sorting by it compares text: "10" sorts before "9" unless the
         * values are parsed to numbers first.
         */
        @SerializedName("serial_no")
        public String serial_no;

        public String getSerial_no() {
            return serial_no;
        }
    }
}
