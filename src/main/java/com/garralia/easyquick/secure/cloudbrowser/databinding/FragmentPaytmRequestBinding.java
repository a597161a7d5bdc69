/*
 * Gives typed references to the fragment_paytm_request layout: two EditTexts, three
 * CustomTextViews, an ImageView and two banner containers under a root RelativeLayout. The static
 * table gives each view id an array slot, mapBindings fills those slots from the inflated tree,
 * and the constructor casts each one into a final field. No variables or expressions exist, so the
 * only state is a dirty flag that invalidateAll sets and executeBindings clears under the instance
 * lock. Instances come from inflate or bind, and bind throws unless the root tag names this
 * layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;

public class FragmentPaytmRequestBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight ids map to slots 1 to 8; slot 0 is the root, giving an array of 9.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.txtBalance, 3);
        sViewsWithIds.put(R.id.edMobile, 4);
        sViewsWithIds.put(R.id.edAmount, 5);
        sViewsWithIds.put(R.id.imgSubmit, 6);
        sViewsWithIds.put(R.id.linear_banner, 7);
        sViewsWithIds.put(R.id.linear_banner1, 8);
    }

    @NonNull
    public final ImageView cardView;
    @NonNull
    public final EditText edAmount;
    @NonNull
    public final EditText edMobile;
    @NonNull
    public final CustomTextView imgSubmit;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearBanner1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final CustomTextView txtBalance;
    /**
     * 0x1 means a rebind is pending and 0 means none; it stays -1 until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags;

    public FragmentPaytmRequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 registers no observable fields, so onFieldChange is never asked to handle a
        // change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Walks the tree once; for example edMobile's id maps to 4, so bindings[4] becomes
        // edMobile, and a view of an unexpected type would make its cast throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardView = (ImageView) bindings[1];
        this.edAmount = (EditText) bindings[5];
        this.edMobile = (EditText) bindings[4];
        this.imgSubmit = (CustomTextView) bindings[6];
        this.linearBanner = (LinearLayout) bindings[7];
        this.linearBanner1 = (LinearLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag, which bind compared before calling this
        // constructor.
        this.mboundView0.setTag(null);
        this.tvTitle = (CustomTextView) bindings[2];
        this.txtBalance = (CustomTextView) bindings[3];
        // Stores this binding on the root so the library can find it from the view.
        this.setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it inline.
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Resets the flag only; with no bound expressions, no view is written.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPaytmRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaytmRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPaytmRequestBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_paytm_request, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPaytmRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaytmRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked through bind like any other root.
        return bind(inflater.inflate(R.layout.fragment_paytm_request, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPaytmRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaytmRequestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException when the tag is null or names another layout; the message
        // shows the tag that was found.
        if (!"layout/fragment_paytm_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaytmRequestBinding(bindingComponent, view);
    }
}
