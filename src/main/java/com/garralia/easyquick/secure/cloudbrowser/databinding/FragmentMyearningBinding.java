/*
 * Gives typed references to the views of the fragment_myearning layout: four CustomTextViews and
 * two banner containers under a root RelativeLayout. A static table assigns each view id an array
 * slot, mapBindings fills the slots from the inflated tree, and the constructor casts each slot
 * into its final field. No data is bound, so the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it. Callers get an instance through inflate, which goes
 * through DataBindingUtil or bind, and bind first checks the root's layout tag.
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

public class FragmentMyearningBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six ids take slots 1 to 6, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvData, 1);
        sViewsWithIds.put(R.id.tvEarning, 2);
        sViewsWithIds.put(R.id.tvTransfer, 3);
        sViewsWithIds.put(R.id.tvBalance, 4);
        sViewsWithIds.put(R.id.linear_banner, 5);
        sViewsWithIds.put(R.id.linear_banner1, 6);
    }

    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearBanner1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tvBalance;
    @NonNull
    public final CustomTextView tvData;
    @NonNull
    public final CustomTextView tvEarning;
    @NonNull
    public final CustomTextView tvTransfer;
    /**
     * Read and written only under the instance lock, so hasPendingBindings and executeBindings see
     * the same value across threads.
     */
    private long mDirtyFlags;

    public FragmentMyearningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 7 is the six mapped ids plus the root; bindings[4] is tvBalance, since its id
        // was given slot 4 above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.linearBanner = (LinearLayout) bindings[5];
        this.linearBanner1 = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind compared against, so the root no longer carries the
        // layout name.
        this.mboundView0.setTag(null);
        this.tvBalance = (CustomTextView) bindings[4];
        this.tvData = (CustomTextView) bindings[1];
        this.tvEarning = (CustomTextView) bindings[2];
        this.tvTransfer = (CustomTextView) bindings[3];
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call registered zero observed fields, so no field change
        // can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMyearningBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_myearning, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyearningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and left unattached, then passed to bind so its tag
        // is still checked.
        return bind(inflater.inflate(R.layout.fragment_myearning, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyearningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyearningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, fails here with a RuntimeException
        // that shows the tag found.
        if (!"layout/fragment_myearning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyearningBinding(bindingComponent, view);
    }
}
