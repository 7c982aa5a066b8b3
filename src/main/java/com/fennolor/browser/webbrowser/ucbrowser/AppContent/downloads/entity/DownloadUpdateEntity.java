/*
 * Carries one download's display state (name, sizes, status, speed, block count, progress values
 * and three flags) and implements Parcelable so it can pass through a Parcel. writeToParcel and
 * the Parcel constructor must list the fields in the same order and with the same types; CREATOR
 * calls that constructor, and Android uses it to rebuild instances.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadUpdateEntity implements Parcelable {

    public int id;
    /**
     * Sizes, status and speed are kept as Strings, so any number formatting happens before they
     * are stored here.
     */
    public String downloadname,downloadSize,downloadStatus,downloadAvgSpeed,totalSize,downloadingSize;
    /**
     * Progress values are plain ints; nothing here checks that progress stays within the total.
     */
    public int noOfBlocks,progressBarTototalsize,progressBarProgress;
    public boolean downloadFinished,retryDownload,pauseResumeStatus;

    /**
     * Parameter order differs from the Parcel order: downloadingSize and totalSize come last here
     * as well, after the three booleans.
     */
    public DownloadUpdateEntity(int id, String downloadname, String downloadSize, String downloadStatus, String downloadAvgSpeed, int noOfBlocks, int progressBarTototalsize, int progressBarProgress, boolean downloadFinished, boolean retryDownload, boolean pauseResumeStatus, String downloadingSize, String totalSize) {
        this.id = id;
        this.downloadname = downloadname;
        this.downloadSize = downloadSize;
        this.downloadStatus = downloadStatus;
        this.downloadAvgSpeed = downloadAvgSpeed;
        this.noOfBlocks = noOfBlocks;
        this.progressBarTototalsize = progressBarTototalsize;
        this.progressBarProgress = progressBarProgress;
        this.downloadFinished = downloadFinished;
        this.retryDownload = retryDownload;
        this.pauseResumeStatus = pauseResumeStatus;
        this.downloadingSize = downloadingSize;
        this.totalSize = totalSize;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: int, four strings,
     * three ints, three bytes, two strings. Changing one side without the other shifts every later
     * read onto the wrong field.
     */
    public DownloadUpdateEntity(Parcel in) {
        id = in.readInt();
        downloadname = in.readString();
        downloadSize = in.readString();
        downloadStatus = in.readString();
        downloadAvgSpeed = in.readString();
        noOfBlocks = in.readInt();
        progressBarTototalsize = in.readInt();
        progressBarProgress = in.readInt();
        // Booleans travel as one byte each; any nonzero byte reads as true, matching the 1/0
        // written below.
        downloadFinished = in.readByte() != 0;
        retryDownload = in.readByte() != 0;
        pauseResumeStatus = in.readByte() != 0;
        downloadingSize = in.readString();
        totalSize = in.readString();
    }

    /**
     * Android requires this public static CREATOR field to unmarshal the class; without it,
     * reading a Parcel that holds these entities fails at runtime.
     */
    public static final Creator<DownloadUpdateEntity> CREATOR = new Creator<DownloadUpdateEntity>() {
        @Override
        public DownloadUpdateEntity createFromParcel(Parcel in) {
            return new DownloadUpdateEntity(in);
        }

        @Override
        public DownloadUpdateEntity[] newArray(int size) {
            return new DownloadUpdateEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getDownloadname() {
        return downloadname;
    }


    public String getDownloadSize() {
        return downloadSize;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public String getDownloadAvgSpeed() {
        return downloadAvgSpeed;
    }


    public int getNoOfBlocks() {
        return noOfBlocks;
    }

    public int getProgressBarTototalsize() {
        return progressBarTototalsize;
    }

    public int getProgressBarProgress() {
        return progressBarProgress;
    }

    public boolean isDownloadFinished() {
        return downloadFinished;
    }

    public boolean isRetryDownload() {
        return retryDownload;
    }

    public boolean isPauseResumeStatus() {
        return pauseResumeStatus;
    }

    public String getDownloadingSize() {
        return downloadingSize;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDownloadname(String downloadname) {
        this.downloadname = downloadname;
    }

    public void setDownloadSize(String downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownloadAvgSpeed(String downloadAvgSpeed) {
        this.downloadAvgSpeed = downloadAvgSpeed;
    }


    public void setNoOfBlocks(int noOfBlocks) {
        this.noOfBlocks = noOfBlocks;
    }

    public void setProgressBarTototalsize(int progressBarTototalsize) {
        this.progressBarTototalsize = progressBarTototalsize;
    }

    public void setProgressBarProgress(int progressBarProgress) {
        this.progressBarProgress = progressBarProgress;
    }

    public void setDownloadFinished(boolean downloadFinished) {
        this.downloadFinished = downloadFinished;
    }

    public void setRetryDownload(boolean retryDownload) {
        this.retryDownload = retryDownload;
    }

    public void setPauseResumeStatus(boolean pauseResumeStatus) {
        this.pauseResumeStatus = pauseResumeStatus;
    }

    public void setDownloadingSize(String downloadingSize) {
        this.downloadingSize = downloadingSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Zero means the Parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(downloadname);
        dest.writeString(downloadSize);
        dest.writeString(downloadStatus);
        dest.writeString(downloadAvgSpeed);
        dest.writeInt(noOfBlocks);
        dest.writeInt(progressBarTototalsize);
        dest.writeInt(progressBarProgress);
        dest.writeByte((byte) (downloadFinished ? 1 : 0));
        dest.writeByte((byte) (retryDownload ? 1 : 0));
        dest.writeByte((byte) (pauseResumeStatus ? 1 : 0));
        // Written last, after the flags, to match the read order in the Parcel constructor.
        dest.writeString(downloadingSize);
        dest.writeString(totalSize);
    }
}
