/*
 * Writes a pause-or-resume flag through the update DAO as a Runnable, with the boolean and its int
 * target unpacked from one AsyncBooleanInt holder.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncBooleanInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

public class UpdatePauseResumeStatus implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncBooleanInt asyncBooleanInt;

    public UpdatePauseResumeStatus(DownloadUpdateDao downloadUpdateDao, AsyncBooleanInt asyncBooleanInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncBooleanInt = asyncBooleanInt;
    }

    @Override
    public void run()
    {
        // Running the task again repeats the same DAO call with whatever the holder then contains.
        downloadUpdateDao.updatePauseResumeStatus(asyncBooleanInt.isBooleanArgument(), asyncBooleanInt.getIntegerArgument());
    }
}
