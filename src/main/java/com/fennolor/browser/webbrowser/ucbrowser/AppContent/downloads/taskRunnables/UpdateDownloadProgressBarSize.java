/*
 * Stores a progress-bar size through the update DAO as a Runnable, unpacking two numbers from an
 * AsyncIntInt holder and casting the first to int.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncIntInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

public class UpdateDownloadProgressBarSize implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncIntInt asyncIntInt;

    public UpdateDownloadProgressBarSize(DownloadUpdateDao downloadUpdateDao, AsyncIntInt asyncIntInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncIntInt = asyncIntInt;
    }


    @Override
    public void run()
    {
        // Unlike the total and downloading size tasks, no DataUnitConverter step is applied here;
        // the first value goes in raw, only cast.
        downloadUpdateDao.updateDownloadProgressBarSize((int) asyncIntInt.getIntegerArgOne(), asyncIntInt.getIntegerArgTwo());

    }
}
