/*
 * Binding for the download_list_item layout that exposes its buttons, progress bar and text views
 * as fields. It also holds three bindable variables: a DownloadUpdateEntity, a ButtonHandlers and
 * a DownloadRepository stored under the name viewmodel. The constructor receives the views the
 * library has already found and casts each one to its widget type, so a layout whose view types
 * differ fails here with a ClassCastException. The setters are abstract and left to a subclass
 * that also schedules the rebind, while the getters only return the stored field. All the static
 * inflate and bind overloads resolve to the same layout resource and cast the result to this type.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers.ButtonHandlers;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;
import com.fennolor.browser.webbrowser.ucbrowser.R;

public abstract class DownloadListItemBinding extends ViewDataBinding {

    @NonNull
    public final Button cancel;
    @NonNull
    public final ImageView deleteItem;
    @NonNull
    public final TextView downProgress;
    @NonNull
    public final ProgressBar downloadProgressBar;
    @NonNull
    public final TextView downloadSize;
    @NonNull
    public final TextView name;
    @NonNull
    public final Button open;
    @NonNull
    public final Button pause;
    @NonNull
    public final Button remove;
    @NonNull
    public final Button resume;
    @NonNull
    public final Button retry;
    @NonNull
    public final TextView speed;
    @NonNull
    public final TextView status;

    /**
     * Stays null until a subclass stores a value through setDownloadentity.
     */
    public DownloadUpdateEntity mDownloadentity;

    /**
     * Stays null until setHandlers stores a value.
     */
    public ButtonHandlers mHandlers;

    /**
     * Named viewmodel for the layout but typed as the repository class.
     */
    public DownloadRepository mViewmodel;

    /**
     * The views arrive as Object, and each position must match the field it is cast into below,
     * from cancel through status.
     */
    public DownloadListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Object cancel, Object deleteItem, Object downProgress, Object downloadProgressBar,
        Object downloadSize, Object name, Object open, Object pause, Object remove, Object resume,
        Object retry, Object speed, Object status) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = (Button) cancel;
        this.deleteItem = (ImageView) deleteItem;
        this.downProgress = (TextView) downProgress;
        this.downloadProgressBar = (ProgressBar) downloadProgressBar;
        this.downloadSize = (TextView) downloadSize;
        this.name = (TextView) name;
        this.open = (Button) open;
        this.pause = (Button) pause;
        this.remove = (Button) remove;
        this.resume = (Button) resume;
        this.retry = (Button) retry;
        this.speed = (TextView) speed;
        this.status = (TextView) status;
    }

    public abstract void setDownloadentity(@Nullable DownloadUpdateEntity downloadentity);

    @Nullable
    public DownloadUpdateEntity getDownloadentity() {
        return mDownloadentity;
    }

    public abstract void setHandlers(@Nullable ButtonHandlers handlers);

    @Nullable
    public ButtonHandlers getHandlers() {
        return mHandlers;
    }

    public abstract void setViewmodel(@Nullable DownloadRepository viewmodel);

    @Nullable
    public DownloadRepository getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    
    @Deprecated
    @NonNull
    public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null bindingComponent falls back to the library's default component, if one is set.
        return (DownloadListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.download_list_item, root, attachToRoot, bindingComponent);
    }

    
    @Deprecated
    @NonNull
    public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so layout params from the item's root tag are not applied and the
        // view stays detached.
        return (DownloadListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.download_list_item, null, false, bindingComponent);
    }

    public static DownloadListItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DownloadListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated download_list_item layout for the cast to hold.
        return (DownloadListItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.download_list_item);
    }
}
