/*
 * Holds typed references to the views of the activity_referal layout: back image, title, mobile
 * and referral fields, enter control and registration link. Each id picks a slot in the array
 * mapBindings fills from the view tree, and the constructor casts those slots into its fields.
 * Every inflate and bind path reaches the constructor through a check of the root's layout tag.
 * Since the layout has no variables, the dirty flags only note that a rebind is pending.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;

public class ActivityReferalBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root occupies slot 0, so ids map to 1 through 6, matching the indices the
        // constructor reads.
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.edMobile, 3);
        sViewsWithIds.put(R.id.edReferral, 4);
        sViewsWithIds.put(R.id.imgEnter, 5);
        sViewsWithIds.put(R.id.tvGotoRegistration, 6);
    }

    @NonNull
    public final EditText edMobile;
    @NonNull
    public final EditText edReferral;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final CustomTextView imgEnter;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tvGotoRegistration;
    @NonNull
    public final CustomTextView tvTitle;
    /**
     * All bits set by -1 mark a new binding pending until invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityReferalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root and six mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.edMobile = (EditText) bindings[3];
        this.edReferral = (EditText) bindings[4];
        this.imgBack = (ImageView) bindings[1];
        this.imgEnter = (CustomTextView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after the views are located.
        this.mboundView0.setTag(null);
        this.tvGotoRegistration = (CustomTextView) bindings[6];
        this.tvTitle = (CustomTextView) bindings[2];
        // Attaches this binding to the root so it can be retrieved from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flags a pending rebind and then requests it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value means work is pending.
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are swapped out under the lock so a concurrent invalidateAll is not lost; no
        // variables follow to apply.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Accepts every id with true and ignores the value.
                return true;
        }
    }

    @NonNull
    public static ActivityReferalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReferalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the optional parent and builds this binding.
        return (ActivityReferalBinding) DataBindingUtil.<ActivityReferalBinding>inflate(inflater, R.layout.activity_referal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReferalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReferalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_referal, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReferalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReferalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding needs the root tag of this layout; a foreign view, or a root already bound and
        // so untagged, throws.
        if (!"layout/activity_referal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityReferalBinding(bindingComponent, view);
        }
    }
}
