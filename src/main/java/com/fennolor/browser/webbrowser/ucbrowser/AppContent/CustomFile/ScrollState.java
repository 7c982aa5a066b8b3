package com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile;

/**
 * Direction of the last scroll of a MyCustomWebview when the finger is lifted.
 */
public enum ScrollState {
    STOP, UP, DOWN
}
