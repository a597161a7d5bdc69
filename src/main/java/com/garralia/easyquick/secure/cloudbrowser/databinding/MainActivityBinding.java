/*
 * Offers typed fields for the main_activity layout: a drawer, an app bar, a toolbar, a content
 * frame and a navigation view under a root layout. Callers either inflate the layout through a
 * factory or bind a view they already have, and bind() refuses any root without the matching tag.
 * The constructor fills a six-slot array from the static id table and casts each slot into a
 * field. A flag word under the object lock is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings; no rebind changes a view.
 */
package com.garralia.easyquick.secure.cloudbrowser.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.R;

public class MainActivityBinding extends ViewDataBinding {
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final FrameLayout contentFrame;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final Toolbar toolbar;
    /**
     * Nonzero while a rebind is pending. Outside the constructor it is only touched inside
     * synchronized (this).
     */
    private long mDirtyFlags;
    
    public MainActivityBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Builds six slots: the root RelativeLayout at 0, then the views listed in sViewsWithIds.
        // R.id.drawer_layout maps to 1, so mapBindings[1] is cast to DrawerLayout.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout)mapBindings[2];
        this.contentFrame = (FrameLayout)mapBindings[4];
        this.drawerLayout = (DrawerLayout)mapBindings[1];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // Clears the layout tag on the root, because setRootTag next records this binding there.
        this.mboundView0.setTag(null);
        this.navView = (NavigationView)mapBindings[5];
        this.toolbar = (Toolbar)mapBindings[3];
        this.setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so a new binding reports pending work.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    /**
     * Reads the flag under the lock shared with invalidateAll and executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Accepts any variable id and discards the value, returning true.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    /**
     * Returns false, so field changes never make this binding dirty.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Zeroes the flags under the lock; nothing is written to the toolbar or any other view.
     */
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static MainActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MainActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.main_activity, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static MainActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MainActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so root layout parameters are not applied, then checks the
        // tag in bind().
        return bind(inflater.inflate(R.layout.main_activity, null, false), bindingComponent);
    }
    
    @NonNull
    public static MainActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MainActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/main_activity_0".equals(view.getTag())) {
            return new MainActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    static {
        // Assigns slots 1 to 5 once, at class load; with slot 0 for the root they account for the
        // size of 6 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.content_frame, 4);
        sViewsWithIds.put(R.id.nav_view, 5);
    }
}
