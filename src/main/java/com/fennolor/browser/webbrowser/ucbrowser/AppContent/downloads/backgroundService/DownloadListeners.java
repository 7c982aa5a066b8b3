package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

import f6.a_2;

import java.util.List;
import java.util.Map;

import o8.c_2;
import o8.e_2;

import z8.b_2;

/**
 * Writes each download callback into the repository row given by ids.
 */
public class DownloadListeners extends b_2 {
    public int ids;
    /**
     * This field is static, so every listener instance shares it. It starts empty, so the first
     * progress callback of any download sends the running broadcast. Later callbacks skip it until
     * the status is one of the listed values again.
     */
    public static String status="";
    public DownloadRepository downloadRepository;

    public DownloadListeners(int ids,DownloadRepository downloadRepository) {
        this.ids=ids;
        this.downloadRepository=downloadRepository;
    }

    @Override
    public void taskStart(c_2 task) {
        downloadRepository.updateDownloadName(task.r.a,ids);
        downloadRepository.updateDownloadStatus(a_2.D(task).name(),ids);
        downloadRepository.updateDownloadFinishedStatus(false,ids);
    }

    @Override
    public void connectStart(c_2 task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
        // Clearing this flag marks the download as active; StopAllAsyncTask selects rows where it
        // is false.
        downloadRepository.updatePauseResumeStatus(false,ids);
        downloadRepository.updateDownloadStatus(a_2.D(task).name(),ids);
    }

    @Override
    public void connectEnd(c_2 task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        downloadRepository.updateDownloadStatus(a_2.D(task).name(),ids);
    }

    @Override
    public void infoReady(c_2 task, q8.b_2 info, boolean fromBreakpoint, a9.b_2.b_3 model) {
        String status=a_2.D(task).name();
        downloadRepository.updateDownloadStatus(status,ids);
        downloadRepository.updateDownloadAvgSpeed(model.d.a(),ids);
        long l=0;
        // Sums field b of every block into a long; for example, blocks of 4,000 and 6,000 give
        // 10,000. The same total sets both the progress bar maximum and the total size.
        for(int i = 0; i < info.c(); i++) {
            l = l + info.b(i).b;
        }
        int total=(int)l;
        downloadRepository.updateDownloadProgressBarSize(total,ids);
        downloadRepository.updateDownloadTotalSize(total,ids);
    }

    @Override
    public void progressBlock(c_2 task, int blockIndex, long currentBlockOffset, e_2 blockSpeed) {

    }

    @Override
    public void progress(c_2 task, long currentOffset, e_2 taskSpeed) {
        // The current offset feeds both the progress bar and the downloaded size.
        int curr=(int)currentOffset;
        downloadRepository.updateDownloadProgressBarProgress(curr,ids);
        downloadRepository.updateDownloadAvgSpeed(taskSpeed.a(),ids);
        downloadRepository.updateDownloadingSize(curr,ids);
        if(status.equals("DOWNLOADING COMPLETED") || status.equals("PAUSED") || status.equals("")) {
            status = "DOWNLOAD RUNNING...";
            downloadRepository.sendNotificationUpgradeBroadcast(status);
        }
    }

    @Override
    public void blockEnd(c_2 task, int blockIndex, q8.a_2 info, e_2 blockSpeed) {

    }

    @Override
    public void taskEnd(c_2 task, r8.a_2 cause, Exception realCause, e_2 taskSpeed) {
        String srtStatus= cause.name();
        // Only COMPLETED is written to the status column; ERROR and CANCELED leave the last status
        // in place.
        switch (srtStatus){
            case "COMPLETED":{
                downloadRepository.updateDownloadStatus(cause.name(),ids);
                break;
            }
            case "ERROR":{
                break;
            }
            case "CANCELED":{
                break;
            }
        }
    }


}
