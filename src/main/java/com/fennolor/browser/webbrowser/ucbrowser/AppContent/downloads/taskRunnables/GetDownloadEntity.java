/*
 * Looks up one download entity by int id as a Callable, so the read can run on an executor and the
 * caller collects the entity from the Future.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadEntity;

import java.util.concurrent.Callable;

public class GetDownloadEntity implements Callable<DownloadEntity>
{
    private DownloadEntityDao downloadEntityDao;
    private int tid;

    public GetDownloadEntity(DownloadEntityDao downloadEntityDao, int tid)
    {
        this.downloadEntityDao = downloadEntityDao;
        this.tid = tid;
    }

    @Override
    public DownloadEntity call()
    {
        // Whatever the DAO returns, null included, is handed back unchanged.
        return downloadEntityDao.getDownloadEntity(tid);
    }
}
