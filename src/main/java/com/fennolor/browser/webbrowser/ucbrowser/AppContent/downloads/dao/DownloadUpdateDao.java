/*
 * Declares the operations on DownloadUpdateEntity records. These are single and varargs inserts
 * and deletes, a delete by id and a delete of everything, and a whole-record update. It also
 * declares LiveData views of one record or of all records, reads of the id, pause/resume and
 * finished columns as arrays, and setters that each take one value and a did.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao;

import androidx.lifecycle.LiveData;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;

import java.util.List;

public interface DownloadUpdateDao {
    long insertDownloadUpdateEntity(DownloadUpdateEntity downloadUpdateEntity);

    long[] insertDownloadUpdateEntities(DownloadUpdateEntity... downloadUpdateEntity);

    int deleteDownloadUpdateEntities(DownloadUpdateEntity... downloadUpdateEntity);

    int deleteDownloadUpdateEntity(DownloadUpdateEntity downloadUpdateEntity);

    void deleteDownloadUpdateEntityById(int did);

    void deleteAll();

    int updateDownloadUpdateEntity(DownloadUpdateEntity downloadUpdateEntity);

    LiveData<DownloadUpdateEntity> getLiveDownloadUpdateEntity(int did);

    LiveData<List<DownloadUpdateEntity>> getLiveListDownloadUpdateEntity();

    int[] getIdColoumn();

    /**
     * Each column array comes from a separate call. Pairing the same index across these arrays and
     * getIdColoumn therefore assumes the table did not change between the calls and that every
     * call returns rows in the same order.
     */
    boolean[] getPauseResumeStatusColoumn();

    boolean[] getDownloadFinishedStatusColoumn();

    void updateDownloadName(String downloadName,int did);

    void updateDownloadStatus(String downloadStatus,int did);

    void updateDownloadAvgSpeed(String downloadAvgSpeed,int did);

    void updateDownloadTotalSize(String downloadTotalSize,int did);

    void updateDownloadSize(String downloadSize,int did);

    void updateDownloadingSize(String downloadingSize,int did);

    void updateDownloadProgressBarProgress(int downloadProgressBarProgress, int did);

    void updateDownloadProgressBarSize(int downloadProgressBarSize, int did);

    void updatePauseResumeStatus(boolean pauseResumeStatus, int did);

    void updateDownloadFinishedStatus(boolean downloadFinished, int did);

    void updateNoOfBlocks(int noOfBlocks, int did);

    void updateDownloadErrorStatus(boolean isErrorStatus,int did);
}
