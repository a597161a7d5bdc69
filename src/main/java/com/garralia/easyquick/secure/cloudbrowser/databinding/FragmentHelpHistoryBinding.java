/*
 * Holds typed references to the views of the fragment_help_history layout, including a list, a
 * swipe-refresh container, an empty-state layout and an error text. Inflating through the static
 * factories, or calling bind on a tagged root view, leads to the constructor. The constructor
 * fills a 7-slot array via mapBindings, using the id-to-slot table built in the static block, and
 * casts each slot into a field. Binding state is a single flag word under the instance lock:
 * invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings reads it; no view
 * values are written by the binding pass.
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

public class FragmentHelpHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearNoData;
    @NonNull
    public final ListView listView;
    /**
     * Holds -1 until the constructor calls invalidateAll; any nonzero value means a pass is
     * pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlHistory;
    @NonNull
    public final SwipeRefreshLayout swiperefreshLayout;
    @NonNull
    public final CustomTextView tvError;

    /**
     * Accepts every id and keeps nothing, so callers get true even though no view changes.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        // The six ids fill slots 1 through 6. Slot 0 belongs to the root RelativeLayout, which
        // mapBindings locates by its layout tag rather than by id.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.swiperefreshLayout, 1);
        sViewsWithIds.put(R.id.rlHistory, 2);
        sViewsWithIds.put(R.id.listView, 3);
        sViewsWithIds.put(R.id.linearNoData, 4);
        sViewsWithIds.put(R.id.tvError, 5);
        sViewsWithIds.put(R.id.linear_banner, 6);
    }

    public FragmentHelpHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // For instance R.id.listView is entered as 3 above, so bindings[3] becomes the ListView
        // field. If the table and these indices drift apart, the wrong view is cast and
        // construction fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.linearBanner = (LinearLayout) bindings[6];
        this.linearNoData = (LinearLayout) bindings[4];
        this.listView = (ListView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After mapping, the root's tag is cleared and setRootTag records this binding on the view
        // in its place.
        this.mboundView0.setTag(null);
        this.rlHistory = (RelativeLayout) bindings[2];
        this.swiperefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.tvError = (CustomTextView) bindings[5];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returning false means a change on an observed object never schedules a rebind; this binding
     * registers none.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The snapshot of the flags is not used. The reset alone is what stops hasPendingBindings from
     * reporting true.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHelpHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHelpHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_help_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHelpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root stays detached, so the
        // caller has to add it to a container.
        return bind(inflater.inflate(R.layout.fragment_help_history, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHelpHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; otherwise a RuntimeException reports the
        // tag it had.
        if ("layout/fragment_help_history_0".equals(view.getTag())) {
            return new FragmentHelpHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
