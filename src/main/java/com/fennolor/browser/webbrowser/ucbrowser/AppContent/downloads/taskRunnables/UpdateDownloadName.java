/*
 * Renames a download through the update DAO as a Runnable, passing the new name string and the int
 * from one AsyncStringInt holder.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncStringInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

public class UpdateDownloadName implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncStringInt asyncStringInt;

    public UpdateDownloadName(DownloadUpdateDao downloadUpdateDao, AsyncStringInt asyncStringInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncStringInt = asyncStringInt;
    }

    @Override
    public void run()
    {
        // The holder is not checked at construction, so a null one only fails here, when the task
        // runs.
        downloadUpdateDao.updateDownloadName(asyncStringInt.getStringargument(), asyncStringInt.getIntegerargument());
    }
}
