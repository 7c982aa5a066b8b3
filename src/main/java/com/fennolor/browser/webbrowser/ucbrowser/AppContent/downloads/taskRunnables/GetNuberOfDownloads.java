/*
 * Counts downloads by fetching the DAO's id column as a Callable and returning only the array's
 * length.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;

import java.util.concurrent.Callable;

public class GetNuberOfDownloads implements Callable<Integer>
{
    public DownloadEntityDao downloadEntityDao;

    public GetNuberOfDownloads(DownloadEntityDao downloadEntityDao)
    {
        this.downloadEntityDao = downloadEntityDao;
    }

    @Override
    public Integer call()
    {
        // A null array here would make call() throw NullPointerException.
        return downloadEntityDao.getIdColoumnLength().length;
    }
}
