/*
 * Carries a boolean and an int as one object, so both can travel as a single AsyncTask parameter;
 * the fields are public and also read through getters.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams;

public class AsyncBooleanInt {
    public boolean booleanArgument;
    public int integerArgument;

    public AsyncBooleanInt(boolean booleanArgument, int integerArgument) {
        this.booleanArgument = booleanArgument;
        this.integerArgument = integerArgument;
    }

    public boolean isBooleanArgument() {
        return booleanArgument;
    }

    public int getIntegerArgument() {
        return integerArgument;
    }
}
