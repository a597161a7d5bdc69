/*
 * Gives typed access to six views of the fragment_task layout, among them a card, a list and an
 * error text. The factories either inflate that layout or accept an inflated view, and bind()
 * rejects any root without the matching tag. The constructor fills a six-slot array from the
 * static id table and casts each slot into a field. A single flag word under the object lock
 * connects invalidateAll, hasPendingBindings and executeBindings, and a rebind leaves every view
 * as it is.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;

public class FragmentTaskBinding extends ViewDataBinding {
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final CardView cardGo;
    public final LinearLayout linearBanner;
    public final LinearLayout linearNoData;
    public final ListView listView;
    public final CustomTextView tvError;
    /**
     * Pending-rebind marker: while it is nonzero, hasPendingBindings returns true.
     */
    private long mDirtyFlags;
    
    public FragmentTaskBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: the root at 0 and five views with ids. R.id.listView maps to 2, so
        // mapBindings[2] is cast to ListView; a view of another type under that id would fail the
        // cast with ClassCastException.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardGo = (CardView)mapBindings[1];
        this.linearBanner = (LinearLayout)mapBindings[5];
        this.linearNoData = (LinearLayout)mapBindings[3];
        this.listView = (ListView)mapBindings[2];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // Removes the matched layout tag from the root; setRootTag below then links the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.tvError = (CustomTextView)mapBindings[4];
        this.setRootTag(root);
        // Leaves the flags at 1 and queues a rebind.
        this.invalidateAll();
    }
    
    /**
     * Sets the flag inside the lock, then requests the rebind outside it, so the lock is not held
     * while the rebind is scheduled.
     */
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
     * Ignores the value and returns true for any id.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    /**
     * Nothing is observed here, so the result is always false.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Resets the flags to zero under the lock; the views keep whatever state callers gave them.
     */
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_task, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the result through bind().
        return bind(inflater.inflate(R.layout.fragment_task, null, false), bindingComponent);
    }
    
    @NonNull
    public static FragmentTaskBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentTaskBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws RuntimeException, with the tag it found in the message, unless the tag is exactly
        // "layout/fragment_task_0"; a null tag also throws.
        if ("layout/fragment_task_0".equals(view.getTag())) {
            return new FragmentTaskBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    static {
        // Slots 1 to 5, plus slot 0 for the root, give the size of 6 passed to mapBindings, so a
        // change to one needs the same change to the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardGo, 1);
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.linearNoData, 3);
        sViewsWithIds.put(R.id.tvError, 4);
        sViewsWithIds.put(R.id.linearBanner, 5);
    }
}
