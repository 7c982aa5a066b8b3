/*
 * Runs one DAO delete for an int id as a Callable, so it can be handed to an executor and the
 * DAO's Integer result read back from the Future.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;

import java.util.concurrent.Callable;

/**
 * this class is largely async wrapper on
 * {@link DownloadEntityDao#deleteDownloadEntityId(int)}
 */

public class DeleteDownloadEntityId implements Callable<Integer>
{
    private DownloadEntityDao downloadEntityDao;
    private int tid;

    public DeleteDownloadEntityId(DownloadEntityDao downloadEntityDao, int tid)
    {
        this.downloadEntityDao = downloadEntityDao;
        this.tid = tid;
    }

    @Override
    public Integer call()
    {
        // When run through an executor, an exception thrown here reaches the caller only from
        // Future.get.
        return downloadEntityDao.deleteDownloadEntityId(tid);
    }
}
