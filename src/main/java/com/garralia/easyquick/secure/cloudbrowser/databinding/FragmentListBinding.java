/*
 * Exposes the views of the fragment_list layout, five image-and-text pairs and a banner container,
 * through a data binding object. The static block fills the id-to-slot table declared among the
 * fields. The constructor passes that table to mapBindings, which returns a 12-element array of
 * views that the constructor casts into typed fields. Static factories inflate the layout or wrap
 * an existing root after checking its tag. A flag word under the instance lock marks a pending
 * rebind; invalidateAll sets it, and executeBindings clears it and binds nothing else.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;

public class FragmentListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCat1;
    @NonNull
    public final ImageView imgCat2;
    @NonNull
    public final ImageView imgCat3;
    @NonNull
    public final ImageView imgCat4;
    @NonNull
    public final ImageView imgCat5;
    @NonNull
    public final LinearLayout llBanner;
    /**
     * Starts as -1 and is set to 1 by the constructor's invalidateAll; zero means no pass is
     * pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView txtCat1;
    @NonNull
    public final CustomTextView txtCat2;
    @NonNull
    public final CustomTextView txtCat3;
    @NonNull
    public final CustomTextView txtCat4;
    @NonNull
    public final CustomTextView txtCat5;

    /**
     * Claims any variable as set without using it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Created here and filled in the static block below. Static initializers run in text order, so
     * the table exists before the block writes to it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Images take odd slots and texts take even slots, so category n sits at 2n-1 and 2n. The
        // banner takes slot 11 and the root slot 0.
        sViewsWithIds.put(R.id.imgCat1, 1);
        sViewsWithIds.put(R.id.txtCat1, 2);
        sViewsWithIds.put(R.id.imgCat2, 3);
        sViewsWithIds.put(R.id.txtCat2, 4);
        sViewsWithIds.put(R.id.imgCat3, 5);
        sViewsWithIds.put(R.id.txtCat3, 6);
        sViewsWithIds.put(R.id.imgCat4, 7);
        sViewsWithIds.put(R.id.txtCat4, 8);
        sViewsWithIds.put(R.id.imgCat5, 9);
        sViewsWithIds.put(R.id.txtCat5, 10);
        sViewsWithIds.put(R.id.llBanner, 11);
    }

    public FragmentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The 12 slots cover the eleven mapped ids plus the root. Example: R.id.imgCat3 maps to 5,
        // so bindings[5] becomes imgCat3 and bindings[6] becomes txtCat3.
        Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.imgCat1 = (ImageView) bindings[1];
        this.imgCat2 = (ImageView) bindings[3];
        this.imgCat3 = (ImageView) bindings[5];
        this.imgCat4 = (ImageView) bindings[7];
        this.imgCat5 = (ImageView) bindings[9];
        this.llBanner = (LinearLayout) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is dropped once it has been matched, then setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.txtCat1 = (CustomTextView) bindings[2];
        this.txtCat2 = (CustomTextView) bindings[4];
        this.txtCat3 = (CustomTextView) bindings[6];
        this.txtCat4 = (CustomTextView) bindings[8];
        this.txtCat5 = (CustomTextView) bindings[10];
        setRootTag(view);
        // Triggers the first rebind request. It only sets the flag, since executeBindings writes
        // nothing to the views.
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
     * No observable is watched, so this never asks for a rebind.
     */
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
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id; the cast relies on that
        // mapping pointing here.
        return (FragmentListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root gets no parent layout parameters and stays unattached.
        return bind(inflater.inflate(R.layout.fragment_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout; any other view throws a RuntimeException
        // that includes its tag.
        if ("layout/fragment_list_0".equals(view.getTag())) {
            return new FragmentListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
