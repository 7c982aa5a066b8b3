/*
 * Funnels reads and writes of download records through one object. Field updates for a download id
 * are wrapped in task objects and queued on the shared static executor without waiting. Lookups,
 * counts and deletes are queued the same way, then block on Future.get for their result. Some
 * operations run as AsyncTasks instead, either on AsyncTask.THREAD_POOL_EXECUTOR or through
 * execute(), and several of these also block with get(). Changes are announced to broadcast
 * receivers with a "service broadcast" Intent sent through the stored application context. Both
 * DAOs are fetched from DownloadDatabase.getINSTANCE in the constructor and handed to every task.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncBooleanInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncIntInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncStringInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks.CancelDawnload;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks.DeleteIncompleteFile;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks.DownloadFileName;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks.GetIncompleteNumberDownloads;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks.StartAllAsyncTask;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks.StopAllAsyncTask;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks.StopDownloadsSynchronously;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks.UpdateDownloadErrorStatus;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.database.DownloadDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.downloadExecutor.CustomExecutor;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.downloadUpdateThreadFactory.PriorirtyThreadFactory;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.DeleteDownloadEntityId;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.GetDownloadEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.GetDownloadEntityIdColoumn;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.GetNuberOfDownloads;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.UpdateDownloadAvgSpeed;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.UpdateDownloadFinishedStatus;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.UpdateDownloadName;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.UpdateDownloadProgressBarProgress;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.UpdateDownloadProgressBarSize;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.UpdateDownloadSize;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.UpdateDownloadStatus;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.UpdateDownloadTotalSize;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.UpdateDownloadingSize;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.UpdateNoOfBlocks;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.taskRunnables.UpdatePauseResumeStatus;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public class DownloadRepository {

    /**
     * Holds the Application passed to the constructor; it sends every broadcast here and is passed
     * to CancelDawnload.
     */
    public Context context;

    /**
     * Static, so every DownloadRepository instance shares this one queue and pool, and their
     * database updates wait in the same queue. One thread runs them in the order sent, so an
     * older progress or status never lands after a newer one.
     */
    public static BlockingQueue<Runnable> runnableBlockingQueue=new LinkedBlockingDeque();
    /**
     * Lookups in this class are submitted here too, so under the single-thread ordering described
     * above, a lookup runs only after every update queued before it.
     */
    public static CustomExecutor  customExecutor=new CustomExecutor(1, 20, 500, TimeUnit.MILLISECONDS, runnableBlockingQueue,
            new PriorirtyThreadFactory());
    private DownloadUpdateDao downloadUpdateDao;
    private DownloadEntityDao downloadEntityDao;
    /**
     * Overwritten on each getListLiveData call rather than built once.
     */
    private LiveData<List<DownloadUpdateEntity>> listLiveData;

    public  DownloadRepository(Application application)
    {
        this.context=application;
        DownloadDatabase downloadDatabase=DownloadDatabase.getINSTANCE(application);
        downloadUpdateDao=downloadDatabase.downloadUpdateDao();
        downloadEntityDao=downloadDatabase.downloadEntityDao();
    }
    /**
     * Like the other update methods below, it returns as soon as the task is queued and drops the
     * returned Future, so the caller never learns whether the write ran or failed.
     */
    public void updateDownloadStatus(String status, int id)
    {
        customExecutor.submit(new UpdateDownloadStatus(downloadUpdateDao,new AsyncStringInt(status,id)));

    }
    public void updateDownloadProgressBarProgress(int progress,int id)
    {
        customExecutor.submit(new UpdateDownloadProgressBarProgress(downloadUpdateDao,new AsyncIntInt(progress,id)));

    }
    public void updateDownloadErrorStatus(boolean status, int id)
    {

        // Runs on AsyncTask.THREAD_POOL_EXECUTOR instead of customExecutor, so it does not wait
        // behind updates queued there and has no set order relative to them.
        new UpdateDownloadErrorStatus(downloadUpdateDao).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                new AsyncBooleanInt(status,id));
    }
    public void updateDownloadSize(String size, int id)
    {
        customExecutor.submit(new UpdateDownloadSize(downloadUpdateDao,new AsyncStringInt(size,id)));

    }
    public void updateDownloadAvgSpeed(String avgSpeed, int id)
    {
        customExecutor.submit(new UpdateDownloadAvgSpeed(downloadUpdateDao,new AsyncStringInt(avgSpeed,id)));

    }
    public void updatePauseResumeStatus(boolean status, int id)
    {
        customExecutor.submit(new UpdatePauseResumeStatus(downloadUpdateDao,new AsyncBooleanInt(status,id)));

    }
    public void updateDownloadName(String name, int id)
    {
        customExecutor.submit(new UpdateDownloadName(downloadUpdateDao,new AsyncStringInt(name,id)));


    }
    /**
     * Each call asks the DAO for a fresh LiveData and replaces the field, so observers of an
     * earlier instance keep that earlier one.
     */
    public LiveData<List<DownloadUpdateEntity>> getListLiveData() {
        listLiveData=downloadUpdateDao.getLiveListDownloadUpdateEntity();
        return  listLiveData;
    }

    public DownloadUpdateDao getDownloadUpdateDao() {
        return downloadUpdateDao;
    }

    public void updateDownloadProgressBarSize(int size,int id)
    {
        customExecutor.submit(new UpdateDownloadProgressBarSize(downloadUpdateDao,new AsyncIntInt(size,id )));

    }
    /**
     * Blocks the calling thread until this lookup and every task queued ahead of it have run; on
     * interruption or a failing task it prints the trace and returns null, so callers must handle
     * null.
     */
    public DownloadEntity getDownloadEntity(int id)
    {
        try {
            return customExecutor.submit(new GetDownloadEntity(downloadEntityDao,id)).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }
    public void updateDownloadFinishedStatus( boolean status,int id)
    {
        customExecutor.submit(new UpdateDownloadFinishedStatus(downloadUpdateDao,new AsyncBooleanInt(status,id)));


    }
    public void updateNoOfBlocks(int noOfBlocks,int id)
    {
        customExecutor.submit(new UpdateNoOfBlocks(downloadUpdateDao,new AsyncIntInt(noOfBlocks,id)));

    }
    public void updateDownloadingSize(long size,int id)
    {
        customExecutor.submit(new UpdateDownloadingSize(downloadUpdateDao,new AsyncIntInt(size,id)));

    }
    public void updateDownloadTotalSize(long size,int id)
    {
        customExecutor.submit(new UpdateDownloadTotalSize(downloadUpdateDao,new AsyncIntInt(size,id)));

    }
    /**
     * Started with plain execute() instead of customExecutor, so it returns at once and has no set
     * order relative to updates queued there.
     */
    public void cancelDownload(int id)
    {
        CancelDawnload cancelDawnload=new CancelDawnload(downloadEntityDao,context);
        cancelDawnload.execute(id);
    }
    /**
     * A failure returns 0, which callers cannot tell apart from a real count of zero.
     */
    public Integer getNumberOfDownloads()
    {
        try {
            return customExecutor.submit(new GetNuberOfDownloads(downloadEntityDao)).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * The broadcast goes out right after the delete is queued, before future.get() waits for it,
     * so it is not ordered after the delete; on failure 0 is returned.
     */
    public int deleteDownloadEntityId(int id)
    {
        try {
            Future<Integer> future =customExecutor.submit(new DeleteDownloadEntityId(downloadEntityDao,id));

            Intent intent=new Intent("service broadcast");
            intent.putExtra("intent","remote");
            context.sendBroadcast(intent);
            return future.get();

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Unlike the other lookups, interruption and task failure are thrown to the caller instead of
     * being swallowed.
     */
    public Long[] getDownloadEntityIdColoumn() throws InterruptedException, ExecutionException {

        Future<Long[]> future=customExecutor.submit(new GetDownloadEntityIdColoumn(downloadEntityDao));
        return future.get();

    }
    /**
     * Runs on AsyncTask.THREAD_POOL_EXECUTOR, not customExecutor, but still blocks the caller on
     * get(); returns null on failure.
     */
    public String getDownloadFileName(int id)
    {
        try {
            return  new DownloadFileName(downloadEntityDao).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,id).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * NullPointerException is also caught because a null Boolean from get() throws when unboxed to
     * the boolean return value; every failure path gives false.
     */
    public boolean deleteIncompleteFile(int id)
    {
        try {
            return  new DeleteIncompleteFile(downloadEntityDao).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,id).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        return  false;
    }
    /**
     * Same action and "intent" extra as the broadcast in deleteDownloadEntityId, plus a "status"
     * extra carrying the given text.
     */
    public void sendNotificationUpgradeBroadcast(String status)
    {
        Intent intent=new Intent("service broadcast");
        intent.putExtra("intent","remote");
        intent.putExtra("status",status);
        context.sendBroadcast(intent);

    }
    /**
     * Passes this repository to the task and blocks on get() until it finishes; returns 0 on
     * interruption or task failure.
     */
    public Integer getIncompeleteNumberDownloads()
    {
        try {
            int incompleteDownloads= new GetIncompleteNumberDownloads(this).execute().get();
            return incompleteDownloads;

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns without waiting, unlike the two stop methods below, which block until their task
     * completes.
     */
    public void startAllDownload()
    {
        new StartAllAsyncTask(this).execute();
    }
    public void stopAllDownload()
    {
        try {
            new StopAllAsyncTask(this).execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same blocking pattern as stopAllDownload; the only difference in this code is that it runs
     * StopDownloadsSynchronously instead of StopAllAsyncTask.
     */
    public void stopAllDownloadSynchronously()
    {
        try {
            StopDownloadsSynchronously stopDownloadsSynchronously=new StopDownloadsSynchronously(this);
            stopDownloadsSynchronously.execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }
    /**
     * Callers using this DAO directly bypass customExecutor, so their calls are not ordered with
     * the updates queued there.
     */
    public DownloadEntityDao getDownloadEntityDao()
    {
        return this.downloadEntityDao;
    }
}
