/*
 * Exposes five views of the fragment_task_detail layout as typed fields. A layout can be inflated
 * through a factory or bound as an existing view; in both cases the root tag must match before the
 * constructor runs. The constructor looks up each id's slot in the static table, fills a
 * six-element array and casts every slot. The flag word is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, always under the object lock, and clearing it
 * changes no view.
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

public class FragmentTaskDetailBinding extends ViewDataBinding {
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final CustomTextView imgGo;
    public final LinearLayout linearBanner;
    public final CustomTextView tvClick;
    public final CustomTextView tvDownload;
    public final CustomTextView tvImp;
    /**
     * Nonzero while a rebind is outstanding; the constructor starts it at -1, and invalidateAll
     * then sets it to 1.
     */
    private long mDirtyFlags;
    
    public FragmentTaskDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Collects the root into slot 0 and five views with ids into slots 1 to 5. R.id.imgGo maps
        // to 4, so mapBindings[4] is cast to CustomTextView and stored in imgGo.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgGo = (CustomTextView)mapBindings[4];
        this.linearBanner = (LinearLayout)mapBindings[5];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // Drops the layout tag that bind() matched, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.tvClick = (CustomTextView)mapBindings[2];
        this.tvDownload = (CustomTextView)mapBindings[3];
        this.tvImp = (CustomTextView)mapBindings[1];
        this.setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true once
        // construction ends.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings write under.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Returns true for every id and stores nothing.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    /**
     * Never reports a change, so no rebind is triggered from here.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Clears the pending flag under the lock; no view property is set.
     */
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static FragmentTaskDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentTaskDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_task_detail, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentTaskDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentTaskDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout parameters, then validates
        // through bind().
        return bind(inflater.inflate(R.layout.fragment_task_detail, null, false), bindingComponent);
    }
    
    @NonNull
    public static FragmentTaskDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentTaskDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/fragment_task_detail_0".equals(view.getTag())) {
            return new FragmentTaskDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    static {
        // Maps each view id to its slot once per class load; the highest slot, 5, plus one gives
        // the size of 6 that mapBindings uses.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvImp, 1);
        sViewsWithIds.put(R.id.tvClick, 2);
        sViewsWithIds.put(R.id.tvDownload, 3);
        sViewsWithIds.put(R.id.imgGo, 4);
        sViewsWithIds.put(R.id.linear_banner, 5);
    }
}
