/*
 * Shows download entities as list rows. setList stores and reverses the list, onBindViewHolder
 * fills one row from one entity, and the row's seven buttons report back through
 * _internalCallbackOnClick with a numeric source id. Binding is driven by a bit mask of dirty
 * flags. Each setter raises a bit, invalidateAll resets the mask to the listener bit, and
 * onBindViewHolder takes and clears the mask before deciding what to write. The adapter also keeps
 * a PropertyChangeRegistry, so observers hear when the entity, handlers or repository change,
 * under property ids 1, 2 and 3.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.okDownloader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.callback.OnClickListener;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers.ButtonHandlers;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.Collections;
import java.util.List;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Adapter for the download rows that also acts as an Observable and as the click target for the
 * row buttons. The binding state (entity, handlers, view model, dirty flags and click callbacks)
 * lives on the adapter, not on each ViewHolder, and every bind overwrites it; a click first takes
 * its own row's entity from the tag of the row's root view.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> implements
        Observable, OnClickListener.Listener{

    /**
     * Repository passed to every ButtonHandlers call. setViewmodel fills it from
     * downloadRepository on each bind.
     */
    public DownloadRepository mViewmodel;

    /**
     * Static, so one list is shared by every DownloadAdapter instance. setList replaces it, and
     * getItemCount reports 0 while it is null.
     */
    public static List<DownloadUpdateEntity> downloadUpdateEntityList;

    /**
     * Entity of the row that was bound or clicked last. Both onBindViewHolder and the click path
     * overwrite it.
     */
    public DownloadUpdateEntity mDownloadentity;
    /**
     * A new ButtonHandlers is set on every bind. Clicks do nothing while this is null.
     */
    public ButtonHandlers mHandlers;
    /**
     * Matches the EndCause name that DownloadListener.taskEnd writes for a finished task.
     * onBindViewHolder compares it with the entity's status to force Open visible.
     */
    public String completedStatus= "COMPLETED";

    /**
     * Source for mViewmodel. It is given once at construction and reused on every bind.
     */
    private DownloadRepository downloadRepository;


    public DownloadAdapter(DownloadRepository downloadRepository) {

        this.downloadRepository= downloadRepository;
    }

    /**
     * Dispatches a row button by the id its OnClickListener was built with: 1 (delete icon) and 2
     * (Remove) remove the download, 3 cancels, 4 opens the folder, 5 retries, 6 pauses and 7
     * resumes. Each handler gets mViewmodel and the entity's id. Nothing runs when the handlers or
     * the entity are null, and an id outside 1 to 7 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // the clicked row's entity, kept as the tag of the row's root view
        for (View row = view; row != null; row = (View) row.getParent()) if (row.getTag() instanceof DownloadUpdateEntity) { this.mDownloadentity = (DownloadUpdateEntity) row.getTag(); break; }
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                DownloadUpdateEntity downloadentity = this.mDownloadentity;
                ButtonHandlers handlers = this.mHandlers;
                DownloadRepository viewmodel = this.mViewmodel;

                // null checks
                if (handlers != null) {
                    if ((downloadentity != null)) {
                        // Case 2 below is identical, so the delete icon and the Remove button act
                        // the same.
                        handlers.removeDownload(viewmodel, downloadentity.getId());
                    }
                }
                break;
            }
            case 2: {
                DownloadUpdateEntity downloadentity = this.mDownloadentity;
                ButtonHandlers handlers = this.mHandlers;
                DownloadRepository viewmodel = this.mViewmodel;

                // null checks
                if (handlers != null) {
                    if ((downloadentity != null)) {
                        handlers.removeDownload(viewmodel, downloadentity.getId());
                    }
                }
                break;
            }
            case 3: {
                DownloadUpdateEntity downloadentity = this.mDownloadentity;
                ButtonHandlers handlers = this.mHandlers;
                DownloadRepository viewmodel = this.mViewmodel;

                // null checks
                if (handlers != null) {
                    if ((downloadentity != null)) {
                        handlers.cancelDownload(viewmodel, downloadentity.getId());
                    }
                }
                break;
            }
            case 4: {
                DownloadUpdateEntity downloadentity = this.mDownloadentity;
                ButtonHandlers handlers = this.mHandlers;
                DownloadRepository viewmodel = this.mViewmodel;

                // null checks
                if (handlers != null) {
                    if ((downloadentity != null)) {
                        // This is the only handler that also receives the clicked view.
                        handlers.openDownloadFolder(view, viewmodel, downloadentity.getId());
                    }
                }
                break;
            }
            case 5: {
                DownloadUpdateEntity downloadentity = this.mDownloadentity;
                ButtonHandlers handlers = this.mHandlers;
                DownloadRepository viewmodel = this.mViewmodel;

                // null checks
                if (handlers != null) {
                    if ((downloadentity != null)) {
                        handlers.retryDownload(viewmodel, downloadentity.getId());
                    }
                }
                break;
            }
            case 6: {
                DownloadUpdateEntity downloadentity = this.mDownloadentity;
                ButtonHandlers handlers = this.mHandlers;
                DownloadRepository viewmodel = this.mViewmodel;

                // null checks
                if (handlers != null) {
                    if ((downloadentity != null)) {
                        handlers.pauseDownload(viewmodel, downloadentity.getId());
                    }
                }
                break;
            }
            case 7: {
                DownloadUpdateEntity downloadentity = this.mDownloadentity;
                ButtonHandlers handlers = this.mHandlers;
                DownloadRepository viewmodel = this.mViewmodel;

                // null checks
                if (handlers != null) {
                    if ((downloadentity != null)) {
                        handlers.resumeDownload(viewmodel, downloadentity.getId());
                    }
                }
                break;
            }
        }
    }
    /**
     * Created on first addOnPropertyChangedCallback. While it is null, notifyChange and
     * notifyPropertyChanged do nothing.
     */
    private transient PropertyChangeRegistry mCallbacks;
    /**
     * Bits: 0x1 entity, 0x2 handlers, 0x4 repository, 0x8 listener wiring (set by invalidateAll).
     * Every access is inside synchronized(this).
     */
    private long mDirtyFlags ;
    private LinearLayout mboundView10;
    private LinearLayout mboundView13;
    // callback impls
    private View.OnClickListener mPauseListener;
    private View.OnClickListener mOpenListener;
    private View.OnClickListener mRemoveListener;
    private View.OnClickListener mResumeListener;
    private View.OnClickListener mRetryListener;
    private View.OnClickListener mCancelListener;
    private View.OnClickListener mDeleteItemListener;

    /**
     * Sets the download list and reverses its order.
     * @param downloadUpdateEntities
     */

    public void setList(List<DownloadUpdateEntity>downloadUpdateEntities) {
        // Stores the caller's list itself. Collections.reverse works in place, so the caller's
        // list is reversed too, and position 0 shows what was its last element. The list must be
        // non-null and modifiable; DownloadFragment.onChanged filters out null.
        downloadUpdateEntityList = downloadUpdateEntities;
        Collections.reverse(downloadUpdateEntityList);
        // Without finer change information, every visible row is rebound.
        notifyDataSetChanged();
    }




    /**
     * Looks up each child view once per inflated row. findViewById gives null for an id that
     * download_list_item lacks, and binding would then fail on that view.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView deleteItem;
        public ProgressBar downloadProgressBar;
        public TextView status;
        public TextView speed;
        public TextView downProgress;
        public TextView downloadSize;
        public LinearLayout lin_open;
        public LinearLayout lin_pause;
        public Button remove;
        public Button cancel;
        public Button open;
        public Button retry;
        public Button pause;
        public Button resume;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name= itemView.findViewById(R.id.name);
            deleteItem= itemView.findViewById(R.id.delete_item);
            downloadProgressBar= itemView.findViewById(R.id.downloadProgressBar);
            status= itemView.findViewById(R.id.status);
            speed= itemView.findViewById(R.id.speed);
            downProgress= itemView.findViewById(R.id.down_progress);
            downloadSize= itemView.findViewById(R.id.download_size);
            remove= itemView.findViewById(R.id.remove);
            cancel= itemView.findViewById(R.id.cancel);
            open= itemView.findViewById(R.id.open);
            retry= itemView.findViewById(R.id.retry);
            pause= itemView.findViewById(R.id.pause);
            resume= itemView.findViewById(R.id.resume);
            lin_open= itemView.findViewById(R.id.lin_open);
            lin_pause= itemView.findViewById(R.id.lin_pause);
        }
    }

    @Override
    public int getItemCount() {
        // Until setList has run there are no rows.
        if(downloadUpdateEntityList!=null)
            return downloadUpdateEntityList.size();
        else {
        return 0;
        }
    }

    @NonNull
    @Override
    public DownloadAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater= LayoutInflater.from(parent.getContext());
        // The parent supplies layout params. attachToRoot is false because RecyclerView attaches
        // the row itself.
        View view= layoutInflater.inflate(R.layout.download_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadAdapter.ViewHolder holder, int position) {
        // New listener objects are made on each bind. Each one carries only an id and calls back
        // into this adapter, which takes the clicked row's entity at click time.
        this.mPauseListener = new OnClickListener(this, 6);
        this.mOpenListener = new OnClickListener(this, 4);
        this.mRemoveListener = new OnClickListener(this, 2);
        this.mResumeListener = new OnClickListener(this, 7);
        this.mRetryListener = new OnClickListener(this, 5);
        this.mCancelListener = new OnClickListener(this, 3);
        this.mDeleteItemListener = new OnClickListener(this, 1);

        // Assigns rather than ORs, so bits left from earlier calls are cleared and each bind
        // starts from 0x8.
        invalidateAll();

        setDownloadentity(downloadUpdateEntityList.get(position));
        // _internalCallbackOnClick walks up from the clicked button to this tag, so a click acts
        // on its own row even after other rows have been bound.
        holder.itemView.setTag(mDownloadentity);
        setHandlers(new ButtonHandlers());
        setViewmodel(downloadRepository);

        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A bit raised afterwards by a setter stays
        // for the next read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressBarMax = 0;
        int progressBarProgress = 0;
        int pauseVisibility = 0;
        String totalSize = null;
        String downloadStatus = null;
        int retryVisibility = 0;
        boolean pauseResumeStatus = false;
        boolean retryDownload = false;
        DownloadUpdateEntity downloadentity = mDownloadentity;
        int unfinishedVisibility = 0;
        boolean downloadFinished = false;
        int finishedVisibility = 0;
        int resumeVisibility = 0;
        String downloadingSize = null;
        String downloadName = null;
        int openVisibility = 0;
        String downloadAvgSpeed = null;

        // 0x9 means the entity bit or the listener bit. With a null entity every value keeps its
        // default: the three booleans are false, so Pause, Open, Cancel and lin_pause show,
        // Resume, Retry and Remove hide, and the texts are null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (downloadentity != null) {
                    // read downloadentity.pauseResumeStatus
                    pauseResumeStatus = downloadentity.isPauseResumeStatus();
                    // read downloadentity.progressBarTototalsize
                    progressBarMax = downloadentity.getProgressBarTototalsize();
                    // read downloadentity.retryDownload
                    retryDownload = downloadentity.isRetryDownload();
                    // read downloadentity.totalSize
                    totalSize = downloadentity.getTotalSize();
                    // read downloadentity.downloadAvgSpeed
                    downloadAvgSpeed = downloadentity.getDownloadAvgSpeed();
                    // read downloadentity.downloadingSize
                    downloadingSize = downloadentity.getDownloadingSize();
                    // read downloadentity.progressBarProgress
                    progressBarProgress = downloadentity.getProgressBarProgress();
                    // read downloadentity.downloadStatus
                    downloadStatus = downloadentity.getDownloadStatus();
                    // read downloadentity.isDownloadFinished
                    downloadFinished = downloadentity.isDownloadFinished();
                    // read downloadentity.downloadname
                    downloadName = downloadentity.getDownloadname();
                }
            // Each pair of bits records which side of a boolean was taken. For example,
            // pauseResumeStatus true adds 0x80 and 0x2000, and false adds 0x40 and 0x1000. Only
            // the local copy changes, never mDirtyFlags.
            if((dirtyFlags & 0x9L) != 0) {
                if(pauseResumeStatus) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(retryDownload) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(downloadFinished) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }

            // read downloadentity.pauseResumeStatus ? View.GONE : View.VISIBLE
            pauseVisibility = ((pauseResumeStatus) ? (View.GONE) : (View.VISIBLE));
                // read downloadentity.isDownloadFinished ? View.GONE : View.VISIBLE
                unfinishedVisibility = ((downloadFinished) ? (View.GONE) : (View.VISIBLE));
                // read downloadentity.retryDownload ? View.VISIBLE : View.GONE
                retryVisibility = ((retryDownload) ? (View.VISIBLE) : (View.GONE));
                // read downloadentity.isDownloadFinished ? View.VISIBLE : View.GONE
                finishedVisibility = ((downloadFinished) ? (View.VISIBLE) : (View.GONE));
                // read downloadentity.pauseResumeStatus ? View.VISIBLE : View.GONE
                resumeVisibility = ((pauseResumeStatus) ? (View.VISIBLE) : (View.GONE));
                // read downloadentity.retryDownload ? View.GONE : View.VISIBLE
                openVisibility = ((retryDownload) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs on the 0x8 bit, so every bind, and a recycled row gets the listeners made for
            // this bind.
            holder.cancel.setOnClickListener(mCancelListener);
            holder.deleteItem.setOnClickListener(mDeleteItemListener);
            holder.open.setOnClickListener(mOpenListener);
            holder.pause.setOnClickListener(mPauseListener);
            holder.remove.setOnClickListener(mRemoveListener);
            holder.resume.setOnClickListener(mResumeListener);
            holder.retry.setOnClickListener(mRetryListener);
        }
        // The visibilities come in pairs. Cancel shows only while unfinished and Remove only once
        // finished. Pause and Resume are mutually exclusive on pauseResumeStatus, as are Open and
        // Retry on retryDownload. lin_open is always shown and lin_pause only while unfinished.
        if ((dirtyFlags & 0x9L) != 0) {
            holder.cancel.setVisibility(unfinishedVisibility);
            TextViewBindingAdapter.setText(holder.downProgress, downloadingSize);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // An old max of 100 would otherwise cut a progress of 500 out of 1000 down to 100.
            holder.downloadProgressBar.setMax(progressBarMax);
            holder.downloadProgressBar.setProgress(progressBarProgress);
            TextViewBindingAdapter.setText(holder.downloadSize, totalSize);
            holder.lin_open.setVisibility(View.VISIBLE);
            holder.lin_pause.setVisibility(unfinishedVisibility);
            TextViewBindingAdapter.setText(holder.name, downloadName);
            holder.open.setVisibility(openVisibility);
            holder.pause.setVisibility(pauseVisibility);
            holder.remove.setVisibility(finishedVisibility);
            holder.resume.setVisibility(resumeVisibility);
            holder.retry.setVisibility(retryVisibility);
            TextViewBindingAdapter.setText(holder.speed, downloadAvgSpeed);
            TextViewBindingAdapter.setText(holder.status, downloadStatus);


        }




        // Runs after the flagged block and overrides openVisibility, so a COMPLETED row shows Open
        // even when retryDownload would hide it. Calling equals on the constant keeps a null
        // status from throwing; null leaves the computed visibility.
        if(completedStatus.equals(downloadStatus)){
            holder.open.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each setter stores its value, raises its own dirty bit and notifies its property id (1
     * entity, 2 handlers, 3 repository). onBindViewHolder calls all three on every bind.
     */
    public void setDownloadentity(@Nullable DownloadUpdateEntity downloadentity) {
        this.mDownloadentity = downloadentity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
    }
    public void setHandlers(@Nullable ButtonHandlers handlers) {
        this.mHandlers = handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
    }
    public void setViewmodel(@Nullable DownloadRepository viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
    }

    /**
     * Replaces the whole mask with the listener bit.
     */
    public void invalidateAll(){

        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
    }

    @Override
    public  void addOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback listener) {
            // Only the lazy creation of the registry is locked; the add itself runs outside the
            // lock.
            synchronized (this) {
                if (mCallbacks == null) {
                    mCallbacks = new PropertyChangeRegistry();
                }
            }
            mCallbacks.add(listener);
    }

    /**
     * Removes a listener previously added via
     * {@link #addOnPropertyChangedCallback(OnPropertyChangedCallback)}.
     *
     * @param listener A listener to remove that was previously added.
     */
    @Override
    public  void removeOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback listener) {
            synchronized (this) {
                // Removing before any callback was added does nothing.
                if (mCallbacks != null) {
                mCallbacks.remove(listener);
                }
            }
    }


    /**
     * Notifies that all properties have changed.
     */
    public void notifyChange() {
            synchronized (this) {
                if (mCallbacks != null) {
                // Id 0 is the id data binding treats as every property.
                mCallbacks.notifyCallbacks(this, 0, null);
                }
            }
    }
    /**
     * Notifies field with a given id.
     *
     * @param fieldId The id of the property that was changed.
     */
    public void notifyPropertyChanged(int fieldId) {
            synchronized (this) {
                if (mCallbacks != null) {
                // Callbacks run while this adapter's lock is held.
                mCallbacks.notifyCallbacks(this, fieldId, null);
                }
            }
    }
}
