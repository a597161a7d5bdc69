/*
 * Wraps the fragment_help layout's view tree in a data binding object that exposes its views as
 * typed fields. Static factories either inflate the layout or take an existing root view, check
 * its layout tag and construct the binding. The constructor maps views by id through the static
 * sViewsWithIds table into an array and reads each field from its slot. A dirty-flag long, guarded
 * by the instance lock, records whether a rebind is pending; invalidateAll sets it and
 * executeBindings clears it without updating any view.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;

public class FragmentHelpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edMsg;
    @NonNull
    public final EditText edSubject;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearBanner1;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0, which is the value hasPendingBindings checks.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView txtMsg;
    @NonNull
    public final CustomTextView txtName;
    @NonNull
    public final CustomTextView txtSubmit;

    /**
     * Reports success for any variable id without storing the value, so setting a variable here
     * leaves the views unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is
        // left for the root view, so the seven ids use slots 1 to 7.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.txtName, 1);
        sViewsWithIds.put(R.id.edSubject, 2);
        sViewsWithIds.put(R.id.txtMsg, 3);
        sViewsWithIds.put(R.id.edMsg, 4);
        sViewsWithIds.put(R.id.txtSubmit, 5);
        sViewsWithIds.put(R.id.linear_banner, 6);
        sViewsWithIds.put(R.id.linear_banner1, 7);
    }

    public FragmentHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The size 8 is the seven mapped ids plus the root, and sIncludes is null, so no included
        // layouts are resolved. For example R.id.txtName is mapped to 1, so bindings[1] holds that
        // view and is cast to CustomTextView below.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.edMsg = (EditText) bindings[4];
        this.edSubject = (EditText) bindings[2];
        this.linearBanner = (LinearLayout) bindings[6];
        this.linearBanner1 = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once it has been matched; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.txtMsg = (CustomTextView) bindings[3];
        this.txtName = (CustomTextView) bindings[1];
        this.txtSubmit = (CustomTextView) bindings[5];
        setRootTag(view);
        // Marks the binding dirty and schedules the first binding pass.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock; nothing else is bound, since no variables or
     * expressions are tracked.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast holds only while
        // that lookup maps fragment_help to this class.
        return (FragmentHelpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_help, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout parameters are
        // applied before bind checks the tag.
        return bind(inflater.inflate(R.layout.fragment_help, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged as the fragment_help layout is accepted. Any other view, including
        // one with no tag, raises a RuntimeException naming the tag it found.
        if ("layout/fragment_help_0".equals(view.getTag())) {
            return new FragmentHelpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
