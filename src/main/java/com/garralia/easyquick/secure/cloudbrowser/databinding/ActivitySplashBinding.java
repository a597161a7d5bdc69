/*
 * Holds the root RelativeLayout of the splash layout and runs the binding life cycle with nothing
 * to bind. The static inflate overloads either pass the layout id to DataBindingUtil or inflate
 * the layout themselves and hand the root to bind. bind accepts only a view that carries the
 * layout's root tag, then calls the constructor. The constructor maps the root, clears its tag and
 * calls invalidateAll. invalidateAll sets the single dirty flag, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package com.garralia.easyquick.secure.cloudbrowser.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.R;

/**
 * Binding for R.layout.activity_splash: only the root view, no ids and no bound data.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-rebind marker, read and written only under this object's lock: 1 after
     * invalidateAll, 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    
    public ActivitySplashBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // Clearing the root's tag makes a later bind on the same view see a null tag and throw,
        // instead of binding the view a second time.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Stores nothing and returns true for any id and value.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and attachToRoot false, so the root gets no layout
        // params from a container; the ViewGroup overload is the one that supplies them.
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivitySplashBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySplashBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Matches only the tag on this layout's root. A plain view, another layout's root or an
        // already bound root (tag null) falls through to the RuntimeException below.
        if ("layout/activity_splash_0".equals(view.getTag())) {
            return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
