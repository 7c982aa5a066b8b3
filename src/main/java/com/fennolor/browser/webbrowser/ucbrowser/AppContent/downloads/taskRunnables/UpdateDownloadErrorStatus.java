/*
 * Writes an error flag through the update DAO as a Runnable, taking the boolean and the int it
 * applies to from one AsyncBooleanInt holder.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncBooleanInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

public class UpdateDownloadErrorStatus implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncBooleanInt asyncBooleanInt;

    public UpdateDownloadErrorStatus(DownloadUpdateDao downloadUpdateDao, AsyncBooleanInt asyncBooleanInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncBooleanInt = asyncBooleanInt;
    }

    @Override
    public void run()
    {
        // Both values are read when the task runs, so a change to the holder before then is what
        // the DAO receives.
        downloadUpdateDao.updateDownloadErrorStatus(asyncBooleanInt.isBooleanArgument(), asyncBooleanInt.getIntegerArgument());
    }
}
