/*
 * Watches keys before the keyboard sees them.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * The home search box: back while the keyboard is up also gives up the focus, so the home screen
 * comes back.
 */
public class FocusEditText extends EditText {

    public FocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Acts only on the release, so focus is cleared once per press. Returning super's result
        // still lets the keyboard close as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
