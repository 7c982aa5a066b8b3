/*
 * Callback that reports a clicked View together with its int position.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
