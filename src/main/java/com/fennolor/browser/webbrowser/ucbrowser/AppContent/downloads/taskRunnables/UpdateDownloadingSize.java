/*
 * Records a downloading size through the update DAO as a Runnable, first passing the first
 * AsyncIntInt value through DataUnitConverter.convertSize and sending the second along unchanged.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncIntInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.utility.DataUnitConverter;

public class UpdateDownloadingSize implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncIntInt asyncIntInt;

    public UpdateDownloadingSize(DownloadUpdateDao downloadUpdateDao, AsyncIntInt asyncIntInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncIntInt = asyncIntInt;
    }

    @Override
    public void run()
    {
        // Conversion happens inside run(), on whatever thread executes the task, so this task
        // hands the DAO only the converted form, never the raw number.
        downloadUpdateDao.updateDownloadingSize(DataUnitConverter.convertSize(asyncIntInt.getIntegerArgOne()), asyncIntInt.getIntegerArgTwo());

    }
}
