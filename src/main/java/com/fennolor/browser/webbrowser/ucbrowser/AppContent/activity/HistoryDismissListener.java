/*
 * A single shared dialog button listener that closes the dialog it is attached to, whichever
 * button was pressed.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.content.DialogInterface;

public final class HistoryDismissListener implements DialogInterface.OnClickListener {

    public static final HistoryDismissListener INSTANCE = new HistoryDismissListener();

    private HistoryDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface it, int i) {
        it.dismiss();
    }
}
