/*
 * Base binding for the frag_downloads layout, exposing its RecyclerView as recyclist along with
 * static factories. The overloads without a component pass null and delegate to the deprecated
 * ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.frag_downloads and cast the result, leaving the choice of concrete binding to the data
 * binding runtime.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.R;

public abstract class FragDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclist;

  /**
   * Stores the RecyclerView found by the concrete binding; the other arguments go unchanged to
   * ViewDataBinding.
   */
  public FragDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclist = recyclist;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout params from a
   * parent.
   */
  public static FragDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragDownloadsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_downloads, null, false, component);
  }

  /**
   * root supplies layout params for the inflated view, and attachToRoot decides whether the view
   * is also added to root.
   */
  public static FragDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragDownloadsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_downloads, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the runtime returns a
   * FragDownloadsBinding for this layout.
   */
  public static FragDownloadsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragDownloadsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragDownloadsBinding) ViewDataBinding.bind(component, view, R.layout.frag_downloads);
  }
}
