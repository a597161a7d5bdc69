/*
 * Gives typed references to the fragment_paytm_history layout: a SwipeRefreshLayout, a ListView, a
 * no-data container, an error text view and a banner container under a root RelativeLayout. The
 * static table pairs each view id with an array slot; mapBindings fills the slots once and the
 * constructor casts them into final fields. Nothing is data-bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one flag under the instance
 * lock. Callers obtain an instance through inflate, which goes through DataBindingUtil or bind,
 * and bind checks the root tag first.
 */
package com.garralia.easyquick.secure.cloudbrowser.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;

public class FragmentPaytmHistoryBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 5 go to the ids below, and slot 0 to the root found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefreshLayout, 1);
        sViewsWithIds.put(R.id.lvData, 2);
        sViewsWithIds.put(R.id.linearNoData, 3);
        sViewsWithIds.put(R.id.tvError, 4);
        sViewsWithIds.put(R.id.linear_banner, 5);
    }

    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearNoData;
    @NonNull
    public final ListView lvData;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout swiperefreshLayout;
    @NonNull
    public final CustomTextView tvError;
    /**
     * Bit 0x1 marks a pending rebind; -1 during construction, then 1 from invalidateAll and 0
     * after executeBindings.
     */
    private long mDirtyFlags;

    public FragmentPaytmHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 6 slots, the root plus five ids; swiperefreshLayout's id was given 1, so
        // bindings[1] is cast to SwipeRefreshLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.linearBanner = (LinearLayout) bindings[5];
        this.linearNoData = (LinearLayout) bindings[3];
        this.lvData = (ListView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the marker tag bind checked, now that mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.swiperefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.tvError = (CustomTextView) bindings[4];
        // Stores this binding on the root view for later lookup from the view.
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; any id is accepted and nothing changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is reset under the lock; no view is updated, because no expressions are
            // bound.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPaytmHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaytmHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPaytmHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_paytm_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPaytmHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaytmHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then routes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.fragment_paytm_history, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPaytmHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaytmHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without a tag also fails, since equals(null) is false; the exception text shows
        // the tag that was found.
        if (!"layout/fragment_paytm_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaytmHistoryBinding(bindingComponent, view);
    }
}
