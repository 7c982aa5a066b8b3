package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.model;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

import java.util.List;

import androidx.lifecycle.AndroidViewModel;

/**
 * Gives the download screen its list of download states through a view model that outlives
 * configuration changes.
 */
public class DownloadViewModel extends AndroidViewModel {

    public DownloadRepository downloadRepository;
    public LiveData<List<DownloadUpdateEntity>> listLiveData;

    public DownloadViewModel(Application application) {
        super(application);
        // The repository gets the Application rather than an Activity, so it holds no reference to
        // a screen that may be destroyed.
        downloadRepository = new DownloadRepository(application);
        // Fetched once, so every observer of this view model shares the same LiveData instance.
        listLiveData = downloadRepository.getListLiveData();
    }

    public LiveData<List<DownloadUpdateEntity>> getListLiveData() {
        return listLiveData;
    }
}
