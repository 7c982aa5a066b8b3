/*
 * Describes one browser tab by title, URL, numeric id and a selected flag, and can be passed
 * through an Android Parcel. writeToParcel and the Parcel constructor handle id, title and url in
 * that same order. The selected flag is not written, so a tab rebuilt from a parcel comes back
 * with selected false.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class TabsModel implements Parcelable {

    private String title;

    private String url;

    private int id;

    private boolean selected;

    public TabsModel() {

    }


    public TabsModel(String title, String url, int id) {
        this.title = title;
        this.url = url;
        this.id = id;
        setTitle(title);
        setUrl(url);

    }

    /**
     * Must read in the exact order writeToParcel writes: the int id first, then title, then url.
     */
    public TabsModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        url = in.readString();

    }


    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public boolean getSelect() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setSelect(boolean selected){
        this.selected = selected;
    }

    /**
     * The Android framework uses this to rebuild single TabsModel objects and arrays of them from
     * a Parcel.
     */
    public static final Creator<TabsModel> CREATOR = new Creator<TabsModel>() {
        @Override
        public TabsModel createFromParcel(Parcel in) {
            return new TabsModel(in);
        }

        @Override
        public TabsModel[] newArray(int size) {
            return new TabsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the Parcel constructor, because Parcel values are read back by
        // position; swapping the two writeString calls would swap title and url on read.
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(url);

    }

}
