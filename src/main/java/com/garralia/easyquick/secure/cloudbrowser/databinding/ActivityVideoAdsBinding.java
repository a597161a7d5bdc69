/*
 * Gives the video-ads layout typed access to its six id-tagged views: a progress bar, a dialog
 * container, a card and three text views, plus the root. Each factory checks or produces the root
 * tagged for this layout and then calls the constructor, which fills the fields from mapBindings
 * by slot number. The layout binds no data, so the flag methods keep only the pending-rebind state
 * that the framework expects.
 */
package com.garralia.easyquick.secure.cloudbrowser.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;

public class ActivityVideoAdsBinding extends ViewDataBinding {
    /**
     * Null because no other binding layouts are included, so no include slots are reserved in the
     * mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout divDialog;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView txtDetail;
    @NonNull
    public final CustomTextView txtTitle;
    @NonNull
    public final CustomTextView txtTryAgain;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.divDialog, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.txtDetail, 5);
        sViewsWithIds.put(R.id.txtTryAgain, 6);
    }

    public ActivityVideoAdsBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 0);
        // The size 7 covers slots 0 to 6; slot 6, txtTryAgain, is the highest one in the table
        // above.
        final Object[] mapBindings = ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.cardView = (CardView) mapBindings[3];
        this.divDialog = (RelativeLayout) mapBindings[2];
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        // Removes the layout marker from the root after mapping, so the root view's plain tag
        // reads null afterwards.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) mapBindings[1];
        this.txtDetail = (CustomTextView) mapBindings[5];
        this.txtTitle = (CustomTextView) mapBindings[4];
        this.txtTryAgain = (CustomTextView) mapBindings[6];
        // Stores this binding on the root view so that the data binding library can look it up
        // from that view later.
        this.setRootTag(view);
        // Sets mDirtyFlags to 1 and asks for a rebind; because nothing is bound, that rebind only
        // resets the flags to 0.
        this.invalidateAll();
    }

    public static ActivityVideoAdsBinding bind(@NonNull final View view) {
        // Passes the default DataBindingComponent set for the app, which is null when none has
        // been registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoAdsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if (!"layout/activity_video_ads_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoAdsBinding(dataBindingComponent, view);
    }

    public static ActivityVideoAdsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoAdsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.activity_video_ads, null, false), dataBindingComponent);
    }

    public static ActivityVideoAdsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The boolean b is forwarded as attachToRoot, so with a non-null viewGroup and b true the
        // root is added to viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoAdsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // The cast holds because DataBindingUtil picks the binding class generated for
        // R.layout.activity_video_ads.
        return (ActivityVideoAdsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_video_ads, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is being
        // scheduled.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
