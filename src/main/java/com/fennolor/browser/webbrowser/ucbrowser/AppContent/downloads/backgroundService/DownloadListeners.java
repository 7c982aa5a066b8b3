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
 * Writes each download callback into the repository row given by ids.
 */
public class DownloadListeners extends DownloadListener4WithSpeed {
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
    public void taskStart(DownloadTask task) {
        downloadRepository.updateDownloadName(task.getFilename(),ids);
        downloadRepository.updateDownloadStatus(StatusUtil.getStatus(task).name(),ids);
        downloadRepository.updateDownloadFinishedStatus(false,ids);
    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
        // Clearing this flag marks the download as active; StopAllAsyncTask selects rows where it
        // is false.
        downloadRepository.updatePauseResumeStatus(false,ids);
        downloadRepository.updateDownloadStatus(StatusUtil.getStatus(task).name(),ids);
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        downloadRepository.updateDownloadStatus(StatusUtil.getStatus(task).name(),ids);
    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        String status=StatusUtil.getStatus(task).name();
        downloadRepository.updateDownloadStatus(status,ids);
        downloadRepository.updateDownloadAvgSpeed(model.getTaskSpeed().averageSpeed(),ids);
        long l=0;
        // Sums the content length of every block into a long; for example, blocks of 4,000 and 6,000 give
        // 10,000. The total size keeps the long; the progress bar maximum counts whole kilobytes,
        // rounded up, so it fits an int past 2 GB.
        for(int i = 0; i < info.getBlockCount(); i++) {
            l = l + info.getBlock(i).getContentLength();
        }
        int total=(int)((l+1023)/1024);
        downloadRepository.updateDownloadProgressBarSize(total,ids);
        downloadRepository.updateDownloadTotalSize(l,ids);
    }

    @Override
    public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {

    }

    @Override
    public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
        // The current offset feeds both the progress bar, in whole kilobytes like its maximum, and
        // the downloaded size.
        int curr=(int)((currentOffset+1023)/1024);
        downloadRepository.updateDownloadProgressBarProgress(curr,ids);
        downloadRepository.updateDownloadAvgSpeed(taskSpeed.averageSpeed(),ids);
        downloadRepository.updateDownloadingSize(currentOffset,ids);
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
        String srtStatus= cause.name();
        // Only COMPLETED is written to the status column; ERROR and CANCELED leave the last status
        // in place and set the retry and paused flags the row buttons and StartAll read.
        switch (srtStatus){
            case "COMPLETED":{
                downloadRepository.updateDownloadStatus(cause.name(),ids);
                downloadRepository.updateDownloadFinishedStatus(true,ids);
                break;
            }
            case "ERROR":{
                downloadRepository.updateDownloadErrorStatus(true,ids);
                break;
            }
            case "CANCELED":{
                downloadRepository.updatePauseResumeStatus(true,ids);
                break;
            }
        }
    }


}
