/*
 * Stores a block count through the update DAO as a Runnable, taking two numbers from one
 * AsyncIntInt holder and casting the first to int.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncIntInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

public class UpdateNoOfBlocks implements Runnable
{
    private DownloadUpdateDao downloadUpdateDao;
    private AsyncIntInt asyncIntInt;

    public UpdateNoOfBlocks(DownloadUpdateDao downloadUpdateDao, AsyncIntInt asyncIntInt)
    {
        this.downloadUpdateDao = downloadUpdateDao;
        this.asyncIntInt = asyncIntInt;
    }

    @Override
    public void run()
    {
        // A first value outside int range would wrap under the cast instead of raising an error.
        downloadUpdateDao.updateNoOfBlocks((int) asyncIntInt.getIntegerArgOne(), asyncIntInt.getIntegerArgTwo());
    }
}
