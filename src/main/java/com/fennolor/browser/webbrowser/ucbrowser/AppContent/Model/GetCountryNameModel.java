/*
 * An empty class with no fields or methods.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

public class GetCountryNameModel {
}
