/*
 * Holds typed references to the views of the activity_login layout: back image, title, mobile and
 * password fields, enter control and registration link. Each mapped id picks a slot in the array
 * that mapBindings fills from the view tree, and the constructor casts the slots into fields. The
 * inflate and bind overloads all funnel into the constructor through a layout-tag check. With no
 * layout variables, the dirty-flag methods just track one pending-rebind state.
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
import android.widget.TextView;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 belongs to the root, so ids take 1 to 6; these indices are what the constructor
        // reads.
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.edMobile, 3);
        sViewsWithIds.put(R.id.edPassword, 4);
        sViewsWithIds.put(R.id.imgEnter, 5);
        sViewsWithIds.put(R.id.tvGotoRegistration, 6);
    }

    @NonNull
    public final EditText edMobile;
    @NonNull
    public final EditText edPassword;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final CustomTextView imgEnter;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tvGotoRegistration;
    @NonNull
    public final TextView tvTitle;
    /**
     * -1 sets every bit, so the binding is pending from creation until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.edMobile = (EditText) bindings[3];
        this.edPassword = (EditText) bindings[4];
        this.imgBack = (ImageView) bindings[1];
        this.imgEnter = (CustomTextView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after the views are mapped.
        this.mboundView0.setTag(null);
        this.tvGotoRegistration = (CustomTextView) bindings[6];
        this.tvTitle = (TextView) bindings[2];
        // Records this binding on the root so it can be found from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks work pending and then asks for a rebind.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any flag bit is set.
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes are never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and zeroing the flags under the lock keeps a concurrent invalidateAll from being
        // dropped; there are no variables to apply afterwards.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Every id is accepted with true and the value is discarded.
                return true;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and returns the binding it builds.
        return (ActivityLoginBinding) DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged for this layout is bound; another layout's view, or a root
        // already bound and untagged, throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLoginBinding(bindingComponent, view);
        }
    }
}
