/*
 * Binds MoreAppInfo entries to RecyclerView items inflated from the caller's layout and sized to
 * the caller's width and height. Each bind sets the display name, starts a Glide load of appLogo
 * and sets a click that runs openApp. openApp is static, so other screens can use the same open
 * rules. The list is kept by reference, not copied, so its owner must call the notify methods
 * after changing it.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;

import ads.MoreAppInfo;
import utils.NetworkUtils;

/**
 * Grid or row of promoted apps: icon and name, sized as the caller asks. A tap opens the app when
 * it is installed, the link of a "Name,link" entry, or else its store page.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Holder> {
    public final Activity activity;
    public final int itemLayout;
    public final ArrayList<MoreAppInfo> apps;
    /**
     * Both sizes go straight into RecyclerView.LayoutParams, so pixel values, MATCH_PARENT and
     * WRAP_CONTENT are all accepted.
     */
    public final int itemWidth;
    public final int itemHeight;

    public MoreAppsAdapter(Activity activity, int itemLayout, ArrayList<MoreAppInfo> apps, int itemWidth, int itemHeight) {
        this.activity = activity;
        this.itemLayout = itemLayout;
        this.apps = apps;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    /**
     * Tries three ways in order: launch the installed package; else open the text after the first
     * comma as a URI, so "Foo,bar,baz" opens "bar"; else the store URL for the package. An
     * installed app with no launch intent does nothing.
     */
    public static void openApp(Activity activity, MoreAppInfo app) {
        if (app.installed) {
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(app.packageName);
            if (launch != null) {
                activity.startActivity(launch);
            }
        } else if (app.appName.split(",").length > 1) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.appName.split(",")[1])));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkUtils.getPlayStoreUrl(app.packageName))));
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(itemLayout, parent, false);
        // Replaces the params derived from the parent, so every item gets the adapter's own size.
        view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MoreAppInfo app = apps.get(position);
        // Shows the text before the first comma: "Foo,bar" shows "Foo", and a name with no comma
        // shows in full.
        holder.name.setText(app.appName.split(",")[0]);
        Glide.with(activity).load(app.appLogo).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(holder.icon);
        // Set again on every bind, so a recycled view opens the app that is now at its position.
        holder.itemView.setOnClickListener(v -> openApp(activity, app));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_app_logo);
            name = view.findViewById(R.id.tv_item_app_name);
        }
    }
}
