/*
 * Writes a download size through the update DAO as a Runnable, with the size given as a string and
 * its int partner, both unpacked from one AsyncStringInt holder.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncStringInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

public class UpdateDownloadSize implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncStringInt asyncStringInt;

    public UpdateDownloadSize(DownloadUpdateDao downloadUpdateDao, AsyncStringInt asyncStringInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncStringInt = asyncStringInt;
    }

    @Override
    public void run()
    {
        // The string is passed as given; no unit conversion happens in this task.
        downloadUpdateDao.updateDownloadSize(asyncStringInt.getStringargument(), asyncStringInt.getIntegerargument());
    }
}
