/*
 * Holds typed references to the views of the activity_login_with_gf layout: a header, a Facebook
 * LoginButton, a relative layout, a sign-in container and a skip link. Each view id maps to a slot
 * in the array mapBindings fills, and the constructor casts those slots into fields. All inflate
 * and bind overloads reach the constructor after the root tag is checked. The layout has no
 * variables, so the dirty flags only record whether a rebind is pending.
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
import com.facebook.login.widget.LoginButton;

public class ActivityLoginWithGfBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout, so these ids use slots 1 to 5 as read in the
        // constructor.
        sViewsWithIds.put(R.id.txtHeader, 1);
        sViewsWithIds.put(R.id.btnfb, 2);
        sViewsWithIds.put(R.id.btn_sign_in, 3);
        sViewsWithIds.put(R.id.btnfb1, 4);
        sViewsWithIds.put(R.id.txtSkip, 5);
    }

    @NonNull
    public final LinearLayout btnSignIn;
    @NonNull
    public final LoginButton btnfb;
    @NonNull
    public final RelativeLayout btnfb1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomTextView txtHeader;
    @NonNull
    public final CustomTextView txtSkip;
    /**
     * -1 has all bits set, so a fresh binding is pending until invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginWithGfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSignIn = (LinearLayout) bindings[3];
        this.btnfb = (LoginButton) bindings[2];
        this.btnfb1 = (RelativeLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        this.txtHeader = (CustomTextView) bindings[1];
        this.txtSkip = (CustomTextView) bindings[5];
        // Stores this binding on the root view for later lookup.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets a pending bit, then schedules the rebind.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any flag remains set.
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and resetting together under the lock keeps a concurrent invalidateAll from
        // being lost; nothing is bound afterwards.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Returns true for any id without keeping the value.
                return true;
        }
    }

    @NonNull
    public static ActivityLoginWithGfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginWithGfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the optional parent and creates the binding.
        return (ActivityLoginWithGfBinding) DataBindingUtil.<ActivityLoginWithGfBinding>inflate(inflater, R.layout.activity_login_with_gf, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginWithGfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginWithGfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_login_with_gf, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginWithGfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginWithGfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the root to still carry this layout's tag; other layouts, or an already bound
        // root with its tag cleared, cause an exception.
        if (!"layout/activity_login_with_gf_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLoginWithGfBinding(bindingComponent, view);
        }
    }
}
