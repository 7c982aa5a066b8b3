/*
 * An empty Serializable class with no fields.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.io.Serializable;

public class AVSResults implements Serializable {
}
