package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncIntInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.utility.DataUnitConverter;

public class UpdateDownloadTotalSize implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncIntInt asyncIntInt;

    public UpdateDownloadTotalSize(DownloadUpdateDao downloadUpdateDao, AsyncIntInt asyncIntInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncIntInt = asyncIntInt;

    }

    @Override
    public void run()
    {
        // Argument one is a raw long size passed through DataUnitConverter before storing, and
        // argument two is passed through unchanged. Only the converted form reaches the DAO.
        downloadUpdateDao.updateDownloadTotalSize(DataUnitConverter.convertSize(asyncIntInt.getIntegerArgOne()),asyncIntInt.getIntegerArgTwo());
    }
}
