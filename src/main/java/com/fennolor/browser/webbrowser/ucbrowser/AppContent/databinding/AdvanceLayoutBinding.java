/*
 * Binds the advance_layout resource through the data binding library. The inflate overloads build
 * the view tree together with its binding, while bind attaches a binding to a view that is already
 * inflated. The shorter overloads pass a null binding component down the chain. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.advance_layout, and the
 * result is cast to this type. The class declares no view fields or variables.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.browser.webbrowser.ucbrowser.R;

public abstract class AdvanceLayoutBinding extends ViewDataBinding {

    public AdvanceLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    @NonNull
    public static AdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component makes the library fall back to its default binding component, if one is
        // set.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static AdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached from any container.
        return inflate(inflater, null);
    }

    
    @Deprecated
    @NonNull
    public static AdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdvanceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.advance_layout, root, attachToRoot, bindingComponent);
    }

    
    @Deprecated
    @NonNull
    public static AdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AdvanceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.advance_layout, null, false, bindingComponent);
    }

    public static AdvanceLayoutBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static AdvanceLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdvanceLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.advance_layout);
    }
}
