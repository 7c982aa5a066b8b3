/*
 * Records a finished flag through the update DAO as a Runnable, so the write can happen off the
 * calling thread with the flag and its int target packed in one AsyncBooleanInt.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncBooleanInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

public class UpdateDownloadFinishedStatus implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncBooleanInt asyncBooleanInt;

    public UpdateDownloadFinishedStatus(DownloadUpdateDao downloadUpdateDao, AsyncBooleanInt asyncBooleanInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncBooleanInt = asyncBooleanInt;
    }

    @Override
    public void run()
    {
        // Returning nothing, the task signals completion only through a Future when it was
        // submitted.
        downloadUpdateDao.updateDownloadFinishedStatus(asyncBooleanInt.isBooleanArgument(), asyncBooleanInt.getIntegerArgument());
    }
}
