/*
 * Gives a list row typed references to its native-ad container, its square thumbnail, the progress
 * bar and play icon, and its name text, with no data bound. The static block fills the id table
 * before any instance is built. mapBindings puts each id's view in the slot the table names, and
 * the constructor casts each slot to the type it expects. Rows come from inflate, which goes
 * either through DataBindingUtil or through bind and its tag check. After that the binding only
 * holds the dirty flag, which invalidateAll sets and executeBindings clears.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.SquareImageView;

/**
 * View references for R.layout.recycler_view_list_item: native ad slot, thumbnail with its
 * loading indicator and play control, and the name. No data is bound.
 */
public class RecyclerViewListItemBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 in order: linearNative, imgThumbnail, imgProcess, imgPlay, txtName. Slot 0 is
     * the root, which needs no id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imgPlay;
    public final ProgressBar imgProcess;
    public final SquareImageView imgThumbnail;
    public final LinearLayout linearNative;
    public final CustomTextView txtName;
    private long mDirtyFlags;
    
    public RecyclerViewListItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: the root plus the five ids in the table. This count and the table have to
        // change together.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgPlay = (ImageView)mapBindings[4];
        this.imgProcess = (ProgressBar)mapBindings[3];
        // The casts to SquareImageView and CustomTextView fail with a ClassCastException if the
        // layout declares a different view type for imgThumbnail or txtName.
        this.imgThumbnail = (SquareImageView)mapBindings[2];
        this.linearNative = (LinearLayout)mapBindings[1];
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // The root's tag is cleared once mapped, so a second bind on the same row view sees null
        // and throws.
        this.mboundView0.setTag(null);
        this.txtName = (CustomTextView)mapBindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, with requestRebind called outside it, so hasPendingBindings on
            // another thread reports true until executeBindings runs.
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
     * Returns true for every id and keeps nothing.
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
    public static RecyclerViewListItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static RecyclerViewListItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_view_list_item, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static RecyclerViewListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static RecyclerViewListItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_view_list_item, null, false), bindingComponent);
    }
    
    @NonNull
    public static RecyclerViewListItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static RecyclerViewListItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A row inflated from another layout, or one already bound, fails this check, and the call
        // throws instead of returning a binding.
        if ("layout/recycler_view_list_item_0".equals(view.getTag())) {
            return new RecyclerViewListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearNative, 1);
        sViewsWithIds.put(R.id.imgThumbnail, 2);
        sViewsWithIds.put(R.id.imgProcess, 3);
        sViewsWithIds.put(R.id.imgPlay, 4);
        sViewsWithIds.put(R.id.txtName, 5);
    }
}
