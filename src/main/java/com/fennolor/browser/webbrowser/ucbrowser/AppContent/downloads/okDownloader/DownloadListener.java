/*
 * Receives okdownload callbacks for one task and writes each into the repository under downloadId.
 * taskStart writes the name and status and marks the task unfinished. connectStart clears the
 * pause flag, and infoReady writes speed and total size. progress writes the current offset, speed
 * and bar position. taskEnd writes a status only when the task completed.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.okDownloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

import com.liulishuo.okdownload.StatusUtil;

import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;

import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;

/**
 * Writes each download event into the repository row identified by downloadId. The adapter
 * reads those values back for display.
 */
public class DownloadListener extends DownloadListener4WithSpeed {

    /**
     * Every callback writes through this repository.
     */
    public DownloadRepository downloadRepository;
    /**
     * Identifies the repository row this task's updates go to.
     */
    public int downloadId;


    public DownloadListener(DownloadRepository downloadRepository, int downloadId) {
        this.downloadRepository = downloadRepository;
        this.downloadId = downloadId;
    }




    @Override
    public void taskStart(@NonNull DownloadTask task) {
        downloadRepository.updateDownloadName(task.getFilename(), downloadId);
        // The status text is the name of the StatusUtil status okdownload reports for the task,
        // shown as-is by the adapter.
        downloadRepository.updateDownloadStatus(StatusUtil.getStatus(task).name(), downloadId);
        downloadRepository.updateDownloadFinishedStatus(false, downloadId);
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
        // A false pauseResumeStatus makes the adapter show Pause and hide Resume once the
        // connection starts.
        downloadRepository.updatePauseResumeStatus(false, downloadId);
        downloadRepository.updateDownloadStatus(StatusUtil.getStatus(task).name(), downloadId);
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
        downloadRepository.updateDownloadStatus(StatusUtil.getStatus(task).name(), downloadId);
    }

    /**
     * Per-block progress is ignored; progress() below carries the whole task's offset.
     */
    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {

        // The progress bar counts whole kilobytes, rounded up like its maximum, so offsets past
        // 2 GB still fit an int. The downloading size keeps the long offset.
        final int currentKb = (int) ((currentOffset + 1023) / 1024);
        // For example, an offset of 1025 bytes gives (1025 + 1023) / 1024 = 2, and 0 gives 0.
        downloadRepository.updateDownloadProgressBarProgress(currentKb, downloadId);
        downloadRepository.updateDownloadAvgSpeed(taskSpeed.averageSpeed(), downloadId);
        downloadRepository.updateDownloadingSize(currentOffset, downloadId);
    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        // Only COMPLETED writes anything. It stores "COMPLETED", the value DownloadAdapter
        // compares to force Open visible. Other causes leave the last status in place.
        switch (cause.name()) {
            case "COMPLETED": {
                downloadRepository.updateDownloadStatus(cause.name(), downloadId);
                break;
            }
            case "ERROR": {

            }
            case "CANCELED": {

            }
        }
    }

    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        // Runs when the task's breakpoint info is ready, before progress updates, so the total is
        // known before the bar fills.
        downloadRepository.updateDownloadStatus(StatusUtil.getStatus(task).name(), downloadId);
        downloadRepository.updateDownloadAvgSpeed(model.getTaskSpeed().averageSpeed(), downloadId);
        long totalLength = 0;
        // Sums the content length of every block; for example, blocks of 400 and 600 give 1000. The
        // sum becomes the total size that progress() then fills, and, in whole kilobytes rounded
        // up, the progress bar max.
        for (int i = 0; i < info.getBlockCount(); i++) {
            BlockInfo blockInfo = info.getBlock(i);
            totalLength += blockInfo.getContentLength();
        }
        // For example, 1000 bytes gives (1000 + 1023) / 1024 = 1, and 3,000,000,000 bytes gives
        // 2,929,688, which fits an int where the byte count would not.
        final int totalKb = (int) ((totalLength + 1023) / 1024);
        downloadRepository.updateDownloadProgressBarSize(totalKb, downloadId);
        // The byte total is kept as a long, separately from the kilobyte bar maximum.
        downloadRepository.updateDownloadTotalSize(totalLength, downloadId);

    }
}
