/*
 * Single-method callback interface; implementers receive a DownloadProperties value through
 * submitTaskStatus.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskInterface;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.DownloadProperties;

public interface SubmitTask {
    void submitTaskStatus(DownloadProperties downloadProperties);
}
