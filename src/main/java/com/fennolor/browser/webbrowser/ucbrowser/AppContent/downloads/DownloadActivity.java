/*
 * Shows the list of stored downloads and keeps it in step with a bound
 * DownloadNotificationService. onCreate loads the ad views, wires the back button and binds the
 * service through the application context. When the binding reports success through
 * getBinderObject, settingAdapter builds a DownloadAdapter on the service's repository and
 * subscribes this activity to the DownloadViewModel's LiveData. Each list delivered to onChanged
 * goes into the adapter and decides whether the empty-state image or the RecyclerView is shown.
 * onStop unbinds, and onRestart binds again with the same connection object.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.databinding.FragDownloadsBinding;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.BinderObject;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.CustomServiceConnection;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.DownloadNotificationService;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.model.DownloadViewModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.okDownloader.DownloadAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.lang.ref.WeakReference;
import java.util.List;

import ads.AdManager;

public class DownloadActivity extends AppCompatActivity implements BinderObject, Observer<List<DownloadUpdateEntity>> {

    public String TAG ="DownloadFragment";
    /**
     * Set by getBinderObject on a successful binding and cleared when the binding is lost;
     * settingAdapter reads its repository.
     */
    public DownloadNotificationService downloadNotificationService;
    /**
     * Null until settingAdapter runs, which is why onChanged checks it before passing a list on.
     */
    private DownloadAdapter downloadAdapter;
    public FragDownloadsBinding fragDownloadsBinding;
    public CustomServiceConnection customServiceConnection;
    /**
     * True between a successful getBinderObject and the next onStop or lost binding.
     */
    public static boolean bound = false;
    /**
     * Static, but reassigned in each onCreate from this activity's ViewModelProvider, so it refers
     * to the model of the latest instance.
     */
    public static DownloadViewModel downloadViewModel;
    /**
     * Holds the application context, so the service is bound and unbound on that context rather
     * than on the activity itself.
     */
    public WeakReference<Context> contextWeakReference;
    public RecyclerView recyclist;
    public ImageView img_back,img_no_data;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_downloads);

        // The ad frame is shown only once a native banner is displayed, and hidden on error.
        AdManager.getInstance(this).loadNativeBanner(findViewById(R.id.native_ad_container), new AdManager.NativeAdCallback() {
            @Override
            public void onAdError() {
                findViewById(R.id.fl_ad).setVisibility(View.GONE);
            }

            @Override
            public void onAdShow() {
                findViewById(R.id.fl_ad).setVisibility(View.VISIBLE);
            }
        }, AdManager.facebookNativeBannerId);

          recyclist= findViewById(R.id.recyclist);
        img_back= findViewById(R.id.img_back);
        img_no_data= findViewById(R.id.img_no_data);

        // An interstitial is requested with empty callbacks; onDestroy cancels it.
        AdManager.getInstance(this).loadInterstitial(this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdError() {

            }

            @Override
            public void onAdShow() {

            }
        }, AdManager.facebookInterstitialId);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        contextWeakReference = new WeakReference<>(getApplicationContext());
        // The connection is given this activity as its BinderObject, the receiver of
        // getBinderObject.
        customServiceConnection = new CustomServiceConnection(this);

        downloadViewModel=new ViewModelProvider(this).get(DownloadViewModel.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the list only appears after
        // the connection reports back.
        contextWeakReference.get().bindService(new Intent(getApplicationContext(), DownloadNotificationService.class), customServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void getBinderObject(boolean isBound, DownloadNotificationService downloadNotificationService) {
        if (isBound) {
            bound = true;
            this.downloadNotificationService= downloadNotificationService;
            settingAdapter();
        } else {
            bound = false;
            this.downloadNotificationService = null;
        }
    }
@Override
public void onBackPressed() {
   super.onBackPressed();

    // The ad handler is cancelled after the back navigation itself has been handled.
    AdManager.getInstance(this).cancelHandler();
}
    @Override
    public void onChanged(List<DownloadUpdateEntity> downloadUpdateEntities) {
        // A null list leaves the adapter's current contents in place.
        if (downloadAdapter != null&&downloadUpdateEntities!=null){
            downloadAdapter.setList(downloadUpdateEntities);
        }

        // Visibility follows the adapter's static list, not the argument, so with no adapter yet
        // the previous list decides; an empty list shows only the empty-state image.
        if (DownloadAdapter.downloadUpdateEntityList.size()==0){
            img_no_data.setVisibility(View.VISIBLE);
            recyclist.setVisibility(View.GONE);
        } else {
            img_no_data.setVisibility(View.GONE);
            recyclist.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance(this).cancelInterstitial();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // the screen comes back after onStop unbound it: bind again
        contextWeakReference.get().bindService(new Intent(getApplicationContext(), DownloadNotificationService.class), customServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Always unbinds the connection bound in onCreate or onRestart, connected yet or not;
        // the static bound flag is shared by every instance of this activity.
        if (contextWeakReference != null) {
            contextWeakReference.get().unbindService(customServiceConnection);
            bound = false;
        }
    }

    public void settingAdapter(){
        // Delivery is tied to this activity's lifecycle; a value may arrive before the adapter
        // below is assigned, and onChanged then only updates the visibility.
        downloadViewModel.getListLiveData().observe(this,DownloadActivity.this);
        // The adapter works on the connected service's repository, so this must run only after
        // getBinderObject has stored a non-null service.
        downloadAdapter =new DownloadAdapter(downloadNotificationService.getDownloadRepository());
        recyclist.setAdapter(downloadAdapter);
    }
}
