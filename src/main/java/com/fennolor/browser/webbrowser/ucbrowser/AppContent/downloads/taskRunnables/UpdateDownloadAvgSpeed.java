/*
 * Applies an average-speed update through the update DAO as a Runnable, unpacking a string and an
 * int from one AsyncStringInt holder so both values travel to the executor together.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncStringInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

public class UpdateDownloadAvgSpeed implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncStringInt asyncStringInt;

    public UpdateDownloadAvgSpeed(DownloadUpdateDao downloadUpdateDao, AsyncStringInt asyncStringInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncStringInt = asyncStringInt;
    }

    @Override
    public void run()
    {
        // The holder is read only when the task runs, not when it is built.
        downloadUpdateDao.updateDownloadAvgSpeed(asyncStringInt.getStringargument(), asyncStringInt.getIntegerargument());
    }
}
