package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;


/**
 * Writes each download callback into the repository row given by downloadId.
 */
public class DownloadListeners extends DownloadListener4WithSpeed {
    public int downloadId;
    /**
     * This field is static, so every listener instance shares it. It starts empty, so the first
     * progress callback of any download sends the running broadcast. Later callbacks skip it until
     * the status is one of the listed values again.
     */
    public static String status="";
    public DownloadRepository downloadRepository;

    public DownloadListeners(int downloadId,DownloadRepository downloadRepository) {
        this.downloadId=downloadId;
        this.downloadRepository=downloadRepository;
    }

    @Override
    public void taskStart(DownloadTask task) {
        downloadRepository.updateDownloadName(task.getFilename(),downloadId);
        downloadRepository.updateDownloadStatus(StatusUtil.getStatus(task).name(),downloadId);
        downloadRepository.updateDownloadFinishedStatus(false,downloadId);
    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
        // Clearing this flag marks the download as active; StopAllAsyncTask selects rows where it
        // is false.
        downloadRepository.updatePauseResumeStatus(false,downloadId);
        downloadRepository.updateDownloadStatus(StatusUtil.getStatus(task).name(),downloadId);
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        downloadRepository.updateDownloadStatus(StatusUtil.getStatus(task).name(),downloadId);
    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        String status=StatusUtil.getStatus(task).name();
        downloadRepository.updateDownloadStatus(status,downloadId);
        downloadRepository.updateDownloadAvgSpeed(model.getTaskSpeed().averageSpeed(),downloadId);
        long totalLength=0;
        // Sums the content length of every block into a long; for example, blocks of 4,000 and 6,000 give
        // 10,000. The total size keeps the long; the progress bar maximum counts whole kilobytes,
        // rounded up, so it fits an int past 2 GB.
        for(int i = 0; i < info.getBlockCount(); i++) {
            totalLength = totalLength + info.getBlock(i).getContentLength();
        }
        int totalKb=(int)((totalLength+1023)/1024);
        downloadRepository.updateDownloadProgressBarSize(totalKb,downloadId);
        downloadRepository.updateDownloadTotalSize(totalLength,downloadId);
    }

    @Override
    public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {

    }

    @Override
    public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
        // The current offset feeds both the progress bar, in whole kilobytes like its maximum, and
        // the downloaded size.
        int currentKb=(int)((currentOffset+1023)/1024);
        downloadRepository.updateDownloadProgressBarProgress(currentKb,downloadId);
        downloadRepository.updateDownloadAvgSpeed(taskSpeed.averageSpeed(),downloadId);
        downloadRepository.updateDownloadingSize(currentOffset,downloadId);
        if(status.equals("DOWNLOADING COMPLETED") || status.equals("PAUSED") || status.equals("")) {
            status = "DOWNLOAD RUNNING...";
            downloadRepository.sendNotificationUpgradeBroadcast(status);
        }
    }

    @Override
    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {

    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
        String causeName= cause.name();
        // Only COMPLETED is written to the status column; ERROR and CANCELED leave the last status
        // in place and set the retry and paused flags the row buttons and StartAll read.
        switch (causeName){
            case "COMPLETED":{
                downloadRepository.updateDownloadStatus(cause.name(),downloadId);
                downloadRepository.updateDownloadFinishedStatus(true,downloadId);
                break;
            }
            case "ERROR":{
                downloadRepository.updateDownloadErrorStatus(true,downloadId);
                break;
            }
            case "CANCELED":{
                downloadRepository.updatePauseResumeStatus(true,downloadId);
                break;
            }
        }
    }


}
