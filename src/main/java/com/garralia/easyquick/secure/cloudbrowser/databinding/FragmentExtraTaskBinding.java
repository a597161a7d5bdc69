/*
 * Binds the extra-task fragment layout, which holds a list, a no-data container with an error text
 * and a banner container, to typed fields. Inflate and bind paths both end in the constructor,
 * where mapBindings fills a five-slot array: the root at slot 0 and the four id-tagged views at
 * the slots set in the static block. The layout has no data expressions, so rebinding only clears
 * the dirty flags.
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

public class FragmentExtraTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to array slot; the root is absent because it is matched by its layout tag and
     * always takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearNoData;
    @NonNull
    public final ListView listView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tvError;
    /**
     * Starts with all bits set so that pending bindings are reported until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Example: listView is mapped to 1, so the constructor casts mapBindings[1] to ListView
        // for the listView field.
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.linearNoData, 2);
        sViewsWithIds.put(R.id.tvError, 3);
        sViewsWithIds.put(R.id.linearBanner, 4);
    }

    public FragmentExtraTaskBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 0);
        // The size 5 is one more than the highest slot, 4 for linearBanner.
        final Object[] mapBindings = ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.linearBanner = (LinearLayout) mapBindings[4];
        this.linearNoData = (LinearLayout) mapBindings[2];
        this.listView = (ListView) mapBindings[1];
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        // Clears the root's layout marker once the mapping has used it.
        this.mboundView0.setTag(null);
        this.tvError = (CustomTextView) mapBindings[3];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static FragmentExtraTaskBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentExtraTaskBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Rejects any root whose plain tag is not this layout's marker, a null tag included, and
        // names the tag it found in the exception message.
        if (!"layout/fragment_extra_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentExtraTaskBinding(dataBindingComponent, view);
    }

    public static FragmentExtraTaskBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentExtraTaskBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates unattached, with no parent, then runs the same tag check as a direct bind.
        return bind(layoutInflater.inflate(R.layout.fragment_extra_task, null, false), dataBindingComponent);
    }

    public static FragmentExtraTaskBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentExtraTaskBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil returns the binding registered for R.layout.fragment_extra_task, which
        // makes this cast valid.
        return (FragmentExtraTaskBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_extra_task, viewGroup, b, dataBindingComponent);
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
        // The check runs under the same lock that executeBindings and invalidateAll use, so it
        // sees their latest write.
        synchronized (this) {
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
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false, since no observable objects are bound and no change can mark the binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Reports success for any variable id without storing the value.
        return true;
    }
}
