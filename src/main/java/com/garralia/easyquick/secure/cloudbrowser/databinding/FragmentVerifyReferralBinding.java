/*
 * Provides typed handles for six views of the fragment_verify_referral layout, including an
 * EditText for input and a text view used as a button. The inflate and bind factories both end in
 * a tag check that guards the constructor. The constructor fills a six-slot array through the
 * static id table and casts each slot, so each field's type must match the view under that id. A
 * lock-guarded flag word ties invalidateAll, hasPendingBindings and executeBindings together, and
 * no rebind touches a view.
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

public class FragmentVerifyReferralBinding extends ViewDataBinding {
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final CustomTextView btnVerify;
    public final EditText editReferal;
    /**
     * llBanner and llBanner1 are separate views in slots 4 and 5.
     */
    public final LinearLayout llBanner;
    public final LinearLayout llBanner1;
    public final CustomTextView txtEnter;
    /**
     * Any nonzero value means hasPendingBindings reports true; the constructor's -1 is replaced by
     * 1 once invalidateAll runs.
     */
    private long mDirtyFlags;
    
    public FragmentVerifyReferralBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root and slots 1 to 5 come from sViewsWithIds. R.id.editReferal maps to 2,
        // so mapBindings[2] is cast to EditText; a different view type there would throw
        // ClassCastException.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnVerify = (CustomTextView)mapBindings[3];
        this.editReferal = (EditText)mapBindings[2];
        this.llBanner = (LinearLayout)mapBindings[4];
        this.llBanner1 = (LinearLayout)mapBindings[5];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // Clears the layout tag the factory matched; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.txtEnter = (CustomTextView)mapBindings[1];
        this.setRootTag(root);
        // Leaves the binding dirty, with a rebind requested.
        this.invalidateAll();
    }
    
    /**
     * Changes the flag only inside the lock; requestRebind runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Takes any id, keeps no value and returns true.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    /**
     * Always false: changes to observed fields are never handled here.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Takes the flags to zero under the lock, ending the pending state without altering any view.
     */
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static FragmentVerifyReferralBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentVerifyReferralBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_referral, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentVerifyReferralBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentVerifyReferralBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then runs the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment_verify_referral, null, false), bindingComponent);
    }
    
    @NonNull
    public static FragmentVerifyReferralBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentVerifyReferralBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/fragment_verify_referral_0".equals(view.getTag())) {
            return new FragmentVerifyReferralBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    static {
        // Fills the table once, at class load. Its five slots plus the root's slot 0 make the six
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtEnter, 1);
        sViewsWithIds.put(R.id.editReferal, 2);
        sViewsWithIds.put(R.id.btnVerify, 3);
        sViewsWithIds.put(R.id.llBanner, 4);
        sViewsWithIds.put(R.id.llBanner1, 5);
    }
}
