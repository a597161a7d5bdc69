/*
 * Maps the fragment_my_profile layout's profile picture, name, email, mobile and referral views,
 * along with two banner containers, into typed fields of a data binding object. Factories inflate
 * the layout or take a tagged root view and call the constructor. The constructor gets an
 * 11-element view array from mapBindings, using the statically built id-to-slot table, and casts
 * each slot. Pending-rebind state is a single long guarded by the instance lock: invalidateAll
 * writes 1 and requests a rebind, executeBindings writes 0, and hasPendingBindings reports whether
 * it is nonzero. The binding pass sets no view content.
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

public class FragmentMyProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgProfilePic;
    @NonNull
    public final LinearLayout llBanner;
    @NonNull
    public final LinearLayout llBanner1;
    @NonNull
    public final LinearLayout llCopy;
    @NonNull
    public final LinearLayout llReferal;
    /**
     * Initialised to all bits set, then overwritten with 1 during construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tapToCopy;
    @NonNull
    public final CustomTextView txtEmail;
    @NonNull
    public final CustomTextView txtMobile;
    @NonNull
    public final CustomTextView txtName;
    @NonNull
    public final CustomTextView txtReferral;

    /**
     * Any id is accepted and true is returned; the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        // The ten ids take slots 1 to 10. Slot 0 is the root, which mapBindings finds by its tag.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imgProfilePic, 1);
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.txtEmail, 3);
        sViewsWithIds.put(R.id.txtMobile, 4);
        sViewsWithIds.put(R.id.llReferal, 5);
        sViewsWithIds.put(R.id.txtReferral, 6);
        sViewsWithIds.put(R.id.llCopy, 7);
        sViewsWithIds.put(R.id.tapToCopy, 8);
        sViewsWithIds.put(R.id.llBanner, 9);
        sViewsWithIds.put(R.id.llBanner1, 10);
    }

    public FragmentMyProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // For example R.id.llCopy maps to 7 and R.id.tapToCopy to 8, so bindings[7] becomes the
        // LinearLayout llCopy and bindings[8] the CustomTextView tapToCopy. A slot that points at
        // a different view type fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.imgProfilePic = (ImageView) bindings[1];
        this.llBanner = (LinearLayout) bindings[9];
        this.llBanner1 = (LinearLayout) bindings[10];
        this.llCopy = (LinearLayout) bindings[7];
        this.llReferal = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag is cleared here, after mapping, and setRootTag then makes the root view refer to
        // this binding.
        this.mboundView0.setTag(null);
        this.tapToCopy = (CustomTextView) bindings[8];
        this.txtEmail = (CustomTextView) bindings[3];
        this.txtMobile = (CustomTextView) bindings[4];
        this.txtName = (CustomTextView) bindings[2];
        this.txtReferral = (CustomTextView) bindings[6];
        setRootTag(view);
        // Leaves the binding dirty, so hasPendingBindings returns true until the first
        // executeBindings.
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
     * With nothing observed, no field change can schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The value read is unused; only the reset matters, and it happens under the same lock that
     * invalidateAll and hasPendingBindings take.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding comes from DataBindingUtil's lookup for fragment_my_profile and is
        // cast to this type.
        return (FragmentMyProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means no layout parameters from a container and no attachment; bind then
        // validates the tag.
        return bind(inflater.inflate(R.layout.fragment_my_profile, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag for this layout is accepted; anything else, null included, throws a
        // RuntimeException showing the tag.
        if ("layout/fragment_my_profile_0".equals(view.getTag())) {
            return new FragmentMyProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
