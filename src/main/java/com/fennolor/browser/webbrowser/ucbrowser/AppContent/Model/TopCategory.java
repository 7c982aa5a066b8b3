/*
 * Describes a website entry with a name, a home URL, a search URL and a category, mapped from
 * snake_case JSON keys through Gson. It can be carried in a Parcel or through Java serialization.
 * The Parcel constructor reads the four strings in the same order that writeToParcel writes them.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TopCategory  implements Serializable, Parcelable {

    @SerializedName("website_name")
    public String website_name;
    @SerializedName("website_url")
    public String website_url;
    @SerializedName("web_search_url")
    public String web_search_url;
    @SerializedName("web_category")
    public String web_category;

    /**
     * Reads name, URL, search URL and category in that order, which must stay in step with
     * writeToParcel.
     */
    public TopCategory(Parcel in) {
        website_name = in.readString();
        website_url = in.readString();
        web_search_url = in.readString();
        web_category = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel strings are read back by position and not by name, so this order must match the
        // Parcel constructor.
        dest.writeString(website_name);
        dest.writeString(website_url);
        dest.writeString(web_search_url);
        dest.writeString(web_category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework uses this to rebuild TopCategory objects and arrays of them from a
     * Parcel.
     */
    public static final Creator<TopCategory> CREATOR = new Creator<TopCategory>() {
        @Override
        public TopCategory createFromParcel(Parcel in) {
            return new TopCategory(in);
        }

        @Override
        public TopCategory[] newArray(int size) {
            return new TopCategory[size];
        }
    };

    public String getWeb_category() {
        return web_category;
    }

    public String getWeb_search_url() {
        return web_search_url;
    }

    public String getWebsite_name() {
        return website_name;
    }

    public String getWebsite_url() {
        return website_url;
    }
}
