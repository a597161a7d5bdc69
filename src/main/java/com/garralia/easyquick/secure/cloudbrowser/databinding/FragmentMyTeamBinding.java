/*
 * Gives typed references to the views of the fragment_my_team layout: two lists, a no-data
 * container, an error text view and a banner container, all under a root RelativeLayout. The
 * static id table tells mapBindings which array slot each view fills, and the constructor copies
 * each slot into a final field. No variables or expressions are bound, so the binding methods only
 * set, test and clear one dirty flag. Instances come from an inflate overload or from bind, and
 * bind rejects a view whose root tag names another layout.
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;

public class FragmentMyTeamBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * use 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lvJoining, 1);
        sViewsWithIds.put(R.id.lvSubJoining, 2);
        sViewsWithIds.put(R.id.linearNoData, 3);
        sViewsWithIds.put(R.id.tvError, 4);
        sViewsWithIds.put(R.id.linear_banner, 5);
    }

    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearNoData;
    @NonNull
    public final ListView lvJoining;
    @NonNull
    public final ListView lvSubJoining;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tvError;
    /**
     * Bit 0x1 means a rebind is pending: -1 during construction, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags;

    public FragmentMyTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Walks the view tree once and fills 6 slots, the root plus five ids; for example
        // lvJoining's id maps to 1, so bindings[1] is that ListView.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.linearBanner = (LinearLayout) bindings[5];
        this.linearNoData = (LinearLayout) bindings[3];
        this.lvJoining = (ListView) bindings[1];
        this.lvSubJoining = (ListView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping is done; bind checks that tag
        // only before construction.
        this.mboundView0.setTag(null);
        this.tvError = (CustomTextView) bindings[4];
        // Stores this binding on the root view so the library can find it from the view later.
        this.setRootTag(root);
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag under the same lock as invalidateAll is the only work here, because
        // no view takes a value from an expression.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMyTeamBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_my_team, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails, because equals(null) is false.
        if (!"layout/fragment_my_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyTeamBinding(bindingComponent, view);
    }
}
