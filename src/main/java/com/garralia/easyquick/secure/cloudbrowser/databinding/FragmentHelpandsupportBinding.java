/*
 * Binds the fragment_helpandsupport layout, exposing its app bar, tab strip and ViewPager as
 * fields. Every factory ends in the constructor, either through DataBindingUtil.inflate or through
 * bind after checking the root's layout tag. The constructor reads the views from a 4-slot array
 * that mapBindings fills using the static id table. A lock-guarded dirty flag tracks a pending
 * rebind, but the binding pass only clears it.
 */
package com.garralia.easyquick.secure.cloudbrowser.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.R;

public class FragmentHelpandsupportBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The initial all-ones value is replaced by 1 in the constructor and set to 0 by each
     * executeBindings pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Returns true whatever id or value is passed, and ignores the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        // appBarLayout, tabs and viewPager take slots 1 to 3, leaving slot 0 for the root.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public FragmentHelpandsupportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Size 4 is three id-mapped views plus the root. The slot numbers must match the table:
        // R.id.tabs maps to 2, so bindings[2] is cast to TabLayout.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);

        appBarLayout = (AppBarLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after mapping; setRootTag below ties the binding to
        // the view.
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(view);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stays true from construction, or from any invalidateAll, until executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHelpandsupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpandsupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast from whatever binding DataBindingUtil maps to
        // fragment_helpandsupport.
        return (FragmentHelpandsupportBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_helpandsupport, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHelpandsupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpandsupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind validates the tag.
        return bind(inflater.inflate(R.layout.fragment_helpandsupport, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHelpandsupportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpandsupportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs, or is null, gets a RuntimeException instead of a binding.
        if ("layout/fragment_helpandsupport_0".equals(view.getTag())) {
            return new FragmentHelpandsupportBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
