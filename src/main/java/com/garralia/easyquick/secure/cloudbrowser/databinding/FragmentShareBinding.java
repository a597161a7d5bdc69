/*
 * Gives typed access to the views of the fragment_share layout. The static factories either
 * inflate that layout or take a view that is already inflated, and bind() checks the root's layout
 * tag before calling the constructor. The constructor uses the static id-to-slot table to gather
 * nine views (the root plus eight views with ids) into an array, then casts each slot into its
 * field. One dirty-flag word, guarded by the object lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings; a rebind writes nothing to any view.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;

import pl.droidsonroids.gif.GifImageView;

public class FragmentShareBinding extends ViewDataBinding {
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor fills each view field once from the mapBindings array, and none is
     * reassigned; each holds the view whose id sViewsWithIds maps to its slot.
     */
    public final GifImageView imgLogo;
    public final CustomTextView imgShare;
    public final LinearLayout linearBanner;
    public final RelativeLayout linearRefer;
    public final CustomTextView tapToCopy;
    public final CustomTextView tvContent;
    public final CustomTextView tvContentTitle;
    public final CustomTextView tvReferal;
    /**
     * Any nonzero value means a rebind is pending. Apart from the constructor, every read and
     * write happens inside synchronized (this), so the three methods below see one consistent
     * value.
     */
    private long mDirtyFlags;
    
    public FragmentShareBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Walks the view tree into nine slots, placing each view that has an id by looking it up
        // in sViewsWithIds. For example, R.id.tvReferal maps to 4, so mapBindings[4] becomes
        // tvReferal. Slot 0 holds the root.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imgLogo = (GifImageView)mapBindings[3];
        this.imgShare = (CustomTextView)mapBindings[7];
        this.linearBanner = (LinearLayout)mapBindings[8];
        this.linearRefer = (RelativeLayout)mapBindings[2];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // Clears the layout tag that bind() matched on the root; setRootTag below then records
        // this binding on that view.
        this.mboundView0.setTag(null);
        this.tapToCopy = (CustomTextView)mapBindings[5];
        this.tvContent = (CustomTextView)mapBindings[6];
        this.tvContentTitle = (CustomTextView)mapBindings[1];
        this.tvReferal = (CustomTextView)mapBindings[4];
        this.setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true right after
        // construction.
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
     * Reports every variable id as handled and keeps no value, so a caller checking the result
     * never sees a rejection.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    /**
     * Returns false for every field change, so no observed field can mark this binding dirty.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Zeroes the flags under the lock, so hasPendingBindings returns false until the next
     * invalidateAll; no view is changed.
     */
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static FragmentShareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentShareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_share, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentShareBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentShareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Goes through bind(), so the inflated root must carry the fragment_share layout tag or a
        // RuntimeException is thrown.
        return bind(inflater.inflate(R.layout.fragment_share, null, false), bindingComponent);
    }
    
    @NonNull
    public static FragmentShareBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentShareBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/fragment_share_0".equals(view.getTag())) {
            return new FragmentShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    static {
        // Fills the id-to-slot table once, when the class loads. Slots 1 to 8, together with slot
        // 0 for the root, match the array size of 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContentTitle, 1);
        sViewsWithIds.put(R.id.linearRefer, 2);
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.tvReferal, 4);
        sViewsWithIds.put(R.id.tapToCopy, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.imgShare, 7);
        sViewsWithIds.put(R.id.linear_banner, 8);
    }
}
