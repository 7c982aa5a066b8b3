/*
 * Lets one Listener serve many views: each view gets its own instance holding a fixed source id,
 * and onClick passes that id along with the clicked view so the listener can tell the sources
 * apart.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.callback;

import android.view.View;

// Forwards a click to the listener together with the id of its source.
public final class OnClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
    public final  Listener mListener;
    public final  int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId , view);
    }
}
