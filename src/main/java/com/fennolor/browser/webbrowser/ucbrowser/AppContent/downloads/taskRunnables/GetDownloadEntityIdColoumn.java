/*
 * Fetches the DAO's id column as a Long array inside a Callable, so the query can run on an
 * executor and its result be read from the Future.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;

import java.util.concurrent.Callable;

public class GetDownloadEntityIdColoumn implements Callable<Long[]>
{
    private DownloadEntityDao downloadEntityDao;

    public GetDownloadEntityIdColoumn(DownloadEntityDao downloadEntityDao)
    {
        this.downloadEntityDao = downloadEntityDao;
    }

    @Override
    public Long[] call()
    {

        return downloadEntityDao.getDownloadEntityIdColoumn();
    }
}
