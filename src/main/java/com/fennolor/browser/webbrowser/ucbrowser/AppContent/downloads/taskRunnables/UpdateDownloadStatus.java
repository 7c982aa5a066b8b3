/*
 * Sets a download's status string through the update DAO as a Runnable, reading the string and an
 * int from one AsyncStringInt holder.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncStringInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

public class UpdateDownloadStatus implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncStringInt asyncStringInt;

    public UpdateDownloadStatus(DownloadUpdateDao downloadUpdateDao, AsyncStringInt asyncStringInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncStringInt = asyncStringInt;
    }

    @Override
    public void run()
    {
        // Both values are read at run time, so the holder must still hold the intended values when
        // the executor reaches this task.
        downloadUpdateDao.updateDownloadStatus(asyncStringInt.getStringargument(), asyncStringInt.getIntegerargument());
    }
}
