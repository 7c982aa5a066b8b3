/*
 * Pushes a progress value through the update DAO as a Runnable, taking two numbers from one
 * AsyncIntInt holder and narrowing the first to int before the write.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncIntInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

public class UpdateDownloadProgressBarProgress implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncIntInt asyncIntInt;

    public UpdateDownloadProgressBarProgress(DownloadUpdateDao downloadUpdateDao, AsyncIntInt asyncIntInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncIntInt = asyncIntInt;
    }

    @Override
    public void run()
    {
        // If the first argument is wider than int, the cast keeps only its low 32 bits instead of
        // failing.
        downloadUpdateDao.updateDownloadProgressBarProgress((int) asyncIntInt.getIntegerArgOne(), asyncIntInt.getIntegerArgTwo());
    }
}
