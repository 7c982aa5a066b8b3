/*
 * Carries a String and an int as one object, so both can travel as a single AsyncTask parameter;
 * no null check is made on the string.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams;

public class AsyncStringInt {
    public String stringargument;
    public int integerargument;

    public AsyncStringInt(String stringargument, int integerargument) {
        this.stringargument = stringargument;
        this.integerargument = integerargument;
    }

    public String getStringargument() {
        return stringargument;
    }

    public int getIntegerargument() {
        return integerargument;
    }
}
