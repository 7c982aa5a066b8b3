package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams;

/**
 * Carries two numbers as one AsyncTask parameter: the first a long, so it holds a size past 2 GB,
 * the second an int.
 */
public class AsyncIntInt {
    public long integerArgOne;
    public int integerArgTwo;

    public AsyncIntInt(long integerArgOne, int integerArgTwo) {
        this.integerArgOne = integerArgOne;
        this.integerArgTwo = integerArgTwo;
    }

    public long getIntegerArgOne() {
        return integerArgOne;
    }

    public int getIntegerArgTwo() {
        return integerArgTwo;
    }
}
