/*
 * Binds one download row to a DownloadUpdateEntity, a ButtonHandlers object and a
 * DownloadRepository. It turns the entity's state into text, progress and button visibility, and
 * routes seven button clicks back to the handlers. Each setter stores its variable, sets a dirty
 * bit and requests a rebind; executeBindings later copies and clears mDirtyFlags under the lock
 * and writes only the views tied to the bits that were set. Bit 0x8 is set only by invalidateAll
 * and makes a pass attach the click listeners and refresh every entity-driven view. Each click
 * listener carries a numeric id that _internalCallbackOnClick uses to choose the handler call,
 * reading the fields at click time.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener callback so the id-tagged OnClickListener objects built in the
 * constructor can report clicks back through _internalCallbackOnClick.
 */
public class DownloadListItemBindingImpl extends DownloadListItemBinding implements com.fennolor.browser.webbrowser.ucbrowser.AppContent.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so no included layouts are merged and no views are looked up by
        // id; mapBindings fills the 16-slot array from the layout's binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container whose visibility follows downloadFinished: VISIBLE when the download is finished,
     * GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Container with the opposite rule: VISIBLE while the download is unfinished and GONE once it
     * finishes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The number in each callback's name is the id handed to _internalCallbackOnClick;
     * executeBindings wires 1 to deleteItem, 2 to remove, 3 to cancel, 4 to open, 5 to retry, 6 to
     * pause and 7 to resume.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root once and returns the views indexed by their tag number; the private
     * constructor then picks them out of that array by slot.
     */
    public DownloadListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DownloadListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding that no observable local fields are tracked, which matches
        // onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[2]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (Button) bindings[11]
            , (Button) bindings[14]
            , (Button) bindings[8]
            , (Button) bindings[15]
            , (Button) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Each found view has its layout tag cleared, so the tag no longer marks it as a view
        // still waiting to be mapped.
        this.cancel.setTag(null);
        this.deleteItem.setTag(null);
        this.downProgress.setTag(null);
        this.downloadProgressBar.setTag(null);
        this.downloadSize.setTag(null);
        // Slots 0, 10 and 13 are layouts with no public field; they are kept privately because
        // executeBindings changes their visibility (slot 0 only has its tag cleared).
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.name.setTag(null);
        this.open.setTag(null);
        this.pause.setTag(null);
        this.remove.setTag(null);
        this.resume.setTag(null);
        this.retry.setTag(null);
        this.speed.setTag(null);
        this.status.setTag(null);
        // listeners
        mCallback6 = new com.fennolor.browser.webbrowser.ucbrowser.AppContent.callback.OnClickListener(this, 6);
        // Listeners are built once per binding object and reused; a new entity needs no new
        // listener, because each click reads mDownloadentity when it happens.
        mCallback4 = new com.fennolor.browser.webbrowser.ucbrowser.AppContent.callback.OnClickListener(this, 4);
        mCallback2 = new com.fennolor.browser.webbrowser.ucbrowser.AppContent.callback.OnClickListener(this, 2);
        mCallback7 = new com.fennolor.browser.webbrowser.ucbrowser.AppContent.callback.OnClickListener(this, 7);
        mCallback5 = new com.fennolor.browser.webbrowser.ucbrowser.AppContent.callback.OnClickListener(this, 5);
        mCallback3 = new com.fennolor.browser.webbrowser.ucbrowser.AppContent.callback.OnClickListener(this, 3);
        mCallback1 = new com.fennolor.browser.webbrowser.ucbrowser.AppContent.callback.OnClickListener(this, 1);
        // Sets the 0x8 bit and schedules the first pass; without it the click listeners would
        // never be attached and the row would show no entity data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside synchronized(this) blocks throughout the
        // class, so a flag set by a setter is not lost by a concurrent copy-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setDownloadentity((com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity) variable);
        }
        else if (2 == variableId) {
            setHandlers((com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers.ButtonHandlers) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadentity(@Nullable com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity Downloadentity) {
        this.mDownloadentity = Downloadentity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers.ButtonHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs during the
        // view updates sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entity is read into a local once, so every view in this pass reflects the same
        // object even if the setter swaps it meanwhile.
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity downloadentity = mDownloadentity;

        boolean downloadFinished = false;
        int progressBarTototalsize = 0;
        java.lang.String totalSize = null;
        java.lang.String downloadingSize = null;
        java.lang.String downloadAvgSpeed = null;
        boolean pauseResumeStatus = false;
        boolean retryDownload = false;
        int progressBarProgress = 0;
        java.lang.String downloadStatus = null;
        java.lang.String downloadname = null;
        int pauseResumeStatusViewVISIBLEViewGONE = 0;
        int pauseResumeStatusViewGONEViewVISIBLE = 0;
        int retryDownloadViewVISIBLEViewGONE = 0;
        int retryDownloadViewGONEViewVISIBLE = 0;
        int downloadFinishedViewVISIBLEViewGONE = 0;
        int downloadFinishedViewGONEViewVISIBLE = 0;

        // 0x9 means the entity changed (0x1) or a full invalidation happened (0x8). With a null
        // entity the defaults hold: null strings, 0 progress and false booleans.
        if ((dirtyFlags & 0x9L) != 0) {
                if (downloadentity != null) {
                    // read downloadentity.isPauseResumeStatus()
                    pauseResumeStatus = downloadentity.isPauseResumeStatus();
                    // read downloadentity.getProgressBarTototalsize()
                    progressBarTototalsize = downloadentity.getProgressBarTototalsize();
                    // read downloadentity.isRetryDownload()
                    retryDownload = downloadentity.isRetryDownload();
                    // read downloadentity.getTotalSize()
                    totalSize = downloadentity.getTotalSize();
                    // read downloadentity.getDownloadAvgSpeed()
                    downloadAvgSpeed = downloadentity.getDownloadAvgSpeed();
                    // read downloadentity.getDownloadingSize()
                    downloadingSize = downloadentity.getDownloadingSize();
                    // read downloadentity.getProgressBarProgress()
                    progressBarProgress = downloadentity.getProgressBarProgress();
                    // read downloadentity.getDownloadStatus()
                    downloadStatus = downloadentity.getDownloadStatus();
                    // read downloadentity.isDownloadFinished()
                    downloadFinished = downloadentity.isDownloadFinished();
                    // read downloadentity.getDownloadname()
                    downloadname = downloadentity.getDownloadname();
                }
            // These bits only record which branch each boolean took; the view updates below depend
            // only on the boolean values.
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
            // Each boolean yields a pair of opposite visibilities, so exactly one of two controls
            // shows. For example, pauseResumeStatus true gives resume VISIBLE and pause GONE;
            // false gives pause VISIBLE and resume GONE.
            pauseResumeStatusViewVISIBLEViewGONE = pauseResumeStatus ? android.view.View.VISIBLE : android.view.View.GONE;
            pauseResumeStatusViewGONEViewVISIBLE = pauseResumeStatus ? android.view.View.GONE : android.view.View.VISIBLE;
            retryDownloadViewGONEViewVISIBLE = retryDownload ? android.view.View.GONE : android.view.View.VISIBLE;
            retryDownloadViewVISIBLEViewGONE = retryDownload ? android.view.View.VISIBLE : android.view.View.GONE;
            downloadFinishedViewGONEViewVISIBLE = downloadFinished ? android.view.View.GONE : android.view.View.VISIBLE;
            downloadFinishedViewVISIBLEViewGONE = downloadFinished ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only invalidateAll sets 0x8, so listeners are attached on the first pass and after a
        // full invalidation, never on a plain entity change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancel.setOnClickListener(mCallback3);
            this.deleteItem.setOnClickListener(mCallback1);
            this.open.setOnClickListener(mCallback4);
            this.pause.setOnClickListener(mCallback6);
            this.remove.setOnClickListener(mCallback2);
            this.resume.setOnClickListener(mCallback7);
            this.retry.setOnClickListener(mCallback5);
        }
        // Trace with a null entity: cancel, pause, open and mboundView13 are VISIBLE; resume,
        // retry, remove and mboundView10 are GONE; the progress bar is at 0 of 0.
        if ((dirtyFlags & 0x9L) != 0) {
            this.cancel.setVisibility(downloadFinishedViewGONEViewVISIBLE);
            // A null string from an absent entity leaves the TextView empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downProgress, downloadingSize);
            // The max is set before the progress because ProgressBar clamps progress to the
            // current max. With an old max of 100 and new values 500 of 1000, setting the progress
            // first would leave it at 100.
            this.downloadProgressBar.setMax(progressBarTototalsize);
            this.downloadProgressBar.setProgress(progressBarProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadSize, totalSize);
            this.mboundView10.setVisibility(downloadFinishedViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(downloadFinishedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, downloadname);
            // open and retry swap on retryDownload: retry is shown only when retryDownload is
            // true, and open is shown otherwise.
            this.open.setVisibility(retryDownloadViewGONEViewVISIBLE);
            this.pause.setVisibility(pauseResumeStatusViewGONEViewVISIBLE);
            this.remove.setVisibility(downloadFinishedViewVISIBLEViewGONE);
            this.resume.setVisibility(pauseResumeStatusViewVISIBLEViewGONE);
            this.retry.setVisibility(retryDownloadViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, downloadAvgSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, downloadStatus);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id baked into the listener at construction; an id outside 1 to 7 is
        // ignored.
        switch (sourceId) {
            case 1:
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                return;
            case 2:
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                return;
            case 3:
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                return;
            case 4:
                _internalCallbackOnClick4(sourceId, callbackArg_0);
                return;
            case 5:
                _internalCallbackOnClick5(sourceId, callbackArg_0);
                return;
            case 6:
                _internalCallbackOnClick6(sourceId, callbackArg_0);
                return;
            case 7:
                _internalCallbackOnClick7(sourceId, callbackArg_0);
                return;
            default:
                return;
        }
    }
    /**
     * Delete-item click (id 1): it calls removeDownload with the entity's id, and does nothing
     * unless both handlers and the entity are set at the moment of the click.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // downloadentity
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity downloadentity = mDownloadentity;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // viewmodel
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository viewmodel = mViewmodel;
        // handlers
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers.ButtonHandlers handlers = mHandlers;

        // This null check guards only handlers and the entity; viewmodel is forwarded even when it
        // is null.
        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull && downloadentity != null) {
            handlers.removeDownload(viewmodel, downloadentity.getId());
        }
    }
    /**
     * Remove click (id 2) makes the same removeDownload call as id 1, so the two buttons act the
     * same on the current entity.
     */
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // downloadentity
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity downloadentity = mDownloadentity;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // viewmodel
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository viewmodel = mViewmodel;
        // handlers
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers.ButtonHandlers handlers = mHandlers;

        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull && downloadentity != null) {
            handlers.removeDownload(viewmodel, downloadentity.getId());
        }
    }
    /**
     * Cancel click (id 3) calls cancelDownload with the entity's id under the same null checks.
     */
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // downloadentity
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity downloadentity = mDownloadentity;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // viewmodel
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository viewmodel = mViewmodel;
        // handlers
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers.ButtonHandlers handlers = mHandlers;

        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull && downloadentity != null) {
            handlers.cancelDownload(viewmodel, downloadentity.getId());
        }
    }
    /**
     * Open click (id 4) is the only callback that passes the clicked view on to its handler, along
     * with the repository and id.
     */
    private void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // downloadentity
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity downloadentity = mDownloadentity;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // viewmodel
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository viewmodel = mViewmodel;
        // handlers
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers.ButtonHandlers handlers = mHandlers;

        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull && downloadentity != null) {
            handlers.openDownloadFolder(callbackArg_0, viewmodel, downloadentity.getId());
        }
    }
    /**
     * Retry click (id 5) calls retryDownload with the entity's id.
     */
    private void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // downloadentity
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity downloadentity = mDownloadentity;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // viewmodel
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository viewmodel = mViewmodel;
        // handlers
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers.ButtonHandlers handlers = mHandlers;

        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull && downloadentity != null) {
            handlers.retryDownload(viewmodel, downloadentity.getId());
        }
    }
    /**
     * Pause click (id 6) calls pauseDownload; the button is visible only while pauseResumeStatus
     * is false.
     */
    private void _internalCallbackOnClick6(int sourceId , android.view.View callbackArg_0) {
        // downloadentity
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity downloadentity = mDownloadentity;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // viewmodel
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository viewmodel = mViewmodel;
        // handlers
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers.ButtonHandlers handlers = mHandlers;

        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull && downloadentity != null) {
            handlers.pauseDownload(viewmodel, downloadentity.getId());
        }
    }
    /**
     * Resume click (id 7) calls resumeDownload; the button is visible only while pauseResumeStatus
     * is true.
     */
    private void _internalCallbackOnClick7(int sourceId , android.view.View callbackArg_0) {
        // downloadentity
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity downloadentity = mDownloadentity;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // viewmodel
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository viewmodel = mViewmodel;
        // handlers
        com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers.ButtonHandlers handlers = mHandlers;

        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull && downloadentity != null) {
            handlers.resumeDownload(viewmodel, downloadentity.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadentity
        flag 1 (0x2L): handlers
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
