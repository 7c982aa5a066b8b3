/*
 * Declares the database operations on DownloadEntity rows, keyed by an int id. It covers
 * inserting, updating and deleting whole entities, deleting by id, reading one entity directly or
 * as LiveData, and reading single columns or the whole id and task columns.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao;

import androidx.lifecycle.LiveData;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadEntity;

public interface DownloadEntityDao {
    long insertDownloadEntity(DownloadEntity downloadEntity);

    void deleteDownloadEntity(DownloadEntity downloadEntity);

    void updateDownloadEntity(DownloadEntity downloadEntity);

    DownloadEntity getDownloadEntity(int did);

    LiveData<DownloadEntity> getDownloadEntityLive(int did);

    Long[] getDownloadEntityIdColoumn();

    int[] getIdColoumnLength();

    String[] getDownloadEntityColoumn();

    String getDownloadName(int did);

    String getDownloadMimeType(int did);

    String getDownloadEntityUrl(int did);

    String getDownloadEntityUserAgent(int did);

    String getDownloadContentDisposition(int did);

    int deleteDownloadEntityId(int did);
}
