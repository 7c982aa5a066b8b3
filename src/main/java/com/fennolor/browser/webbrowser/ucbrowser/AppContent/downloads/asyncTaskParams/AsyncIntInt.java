package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams;

/**
 * Carries two ints as one AsyncTask parameter.
 */
public class AsyncIntInt {
    public int integerArgOne;
    public int integerArgTwo;

    public AsyncIntInt(int integerArgOne, int integerArgTwo) {
        this.integerArgOne = integerArgOne;
        this.integerArgTwo = integerArgTwo;
    }

    public int getIntegerArgOne() {
        return integerArgOne;
    }

    public int getIntegerArgTwo() {
        return integerArgTwo;
    }
}
