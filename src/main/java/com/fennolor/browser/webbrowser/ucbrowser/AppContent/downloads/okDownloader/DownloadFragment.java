/*
 * Shows the download list. onCreate binds to DownloadNotificationService through a
 * CustomServiceConnection that is given this fragment as its BinderObject, and onViewCreated
 * fetches the DownloadViewModel. When getBinderObject reports a connection, it keeps the service
 * and calls settingAdapter. settingAdapter builds a DownloadAdapter over the service's repository
 * and observes the view model's list, and each list delivered goes to DownloadAdapter.setList.
 * onDestroy unbinds the service.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.okDownloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.databinding.FragDownloadsBinding;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.BinderObject;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.CustomServiceConnection;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.DownloadNotificationService;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.model.DownloadViewModel;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.lang.ref.WeakReference;
import java.util.List;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

public class DownloadFragment extends Fragment implements BinderObject, Observer<List<DownloadUpdateEntity>> {
    public String TAG = "DownloadFragment";
    /**
     * Static, so it is shared by every instance of this fragment. Each onViewCreated replaces it.
     */
    public static DownloadViewModel downloadViewModel;
    public DownloadNotificationService downloadNotificationService;
    public FragDownloadsBinding fragDownloadsBinding;
    public CustomServiceConnection customServiceConnection;
    /**
     * Holds the context from onCreate without keeping it alive; onDestroy unbinds through the same
     * reference.
     */
    public WeakReference<Context> contextWeakReference;
    private DownloadAdapter downloadAdapter;
    public RecyclerView recyclist;
    /**
     * Static connection state, shared across fragment instances.
     */
    public static boolean bound=false;
    @Override
    public void getBinderObject(boolean status, DownloadNotificationService downloadService) {

        if (status) {
            DownloadFragment.bound = true;
            downloadNotificationService = downloadService;
            settingAdapter();
        } else {
            DownloadFragment.bound = false;
            downloadNotificationService = null;
        }
    }





    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.frag_downloads, container, false);
        // settingAdapter later sets this RecyclerView's adapter.
        recyclist = view.findViewById(R.id.recyclist);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before the service connects, since settingAdapter observes its live data.
        // A fragment gives no factory for an AndroidViewModel, so the application's is named.
        downloadViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(DownloadViewModel.class);



    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //services
        contextWeakReference= new WeakReference<>(getContext());
        customServiceConnection= new CustomServiceConnection(this);
         // BIND_AUTO_CREATE creates the service if it is not running and keeps it alive while this
         // binding lasts.
         contextWeakReference.get().bindService(new Intent
                 (getContext(), DownloadNotificationService.class), customServiceConnection,
                 Context.BIND_AUTO_CREATE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds what onCreate bound, whether it has connected yet or not; the static bound flag
        // is shared by every instance of this fragment, so it is not asked.
        if (contextWeakReference!=null) {
            contextWeakReference.get().unbindService(customServiceConnection);
            bound = false;
        }
    }

    @Override
    public void onChanged(List<DownloadUpdateEntity> downloadUpdateEntities) {
        // Lists that arrive before settingAdapter has built the adapter are skipped.
        if (downloadAdapter != null && downloadUpdateEntities!=null)
            downloadAdapter.setList(downloadUpdateEntities);
    }

    public void settingAdapter() {


        // The fragment is the lifecycle owner, so delivery stops when it is destroyed. A repeated
        // call with the same owner and observer adds no second registration.
        downloadViewModel.getListLiveData().observe(this, this);
        // The service's repository is what DownloadListener writes into, so button handlers act on
        // the same rows the list shows.
        downloadAdapter = new DownloadAdapter(downloadNotificationService.getDownloadRepository());
        recyclist.setAdapter(downloadAdapter);

    }



}
