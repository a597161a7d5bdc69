/*
 * Gives the registration screen typed references to its eleven id-tagged views plus its root, so
 * callers need no findViewById lookups. The bind and inflate factories all end in the constructor,
 * which resolves each view through the slot table built in the static block. The layout has no
 * variables or expressions, so the dirty-flag methods only record whether the pending rebind has
 * run.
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

public class ActivityRegistrationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns; slot 0 is kept
     * for the root, which is found by its layout tag rather than by an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edCoPass;
    @NonNull
    public final EditText edEmail;
    @NonNull
    public final EditText edMobile;
    @NonNull
    public final EditText edPass;
    @NonNull
    public final EditText edRefer;
    @NonNull
    public final EditText edUserName;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout relativeTop;
    @NonNull
    public final CustomTextView tvGotoLogin;
    @NonNull
    public final CustomTextView tvRegistration;
    @NonNull
    public final CustomTextView tvTitle;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeTop, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        // Example: edUserName is put at slot 4, so the constructor reads mapBindings[4] into
        // edUserName; a slot changed here must be changed there too.
        sViewsWithIds.put(R.id.edUserName, 4);
        sViewsWithIds.put(R.id.edMobile, 5);
        sViewsWithIds.put(R.id.edEmail, 6);
        sViewsWithIds.put(R.id.edRefer, 7);
        sViewsWithIds.put(R.id.edPass, 8);
        sViewsWithIds.put(R.id.edCoPass, 9);
        sViewsWithIds.put(R.id.tvRegistration, 10);
        sViewsWithIds.put(R.id.tvGotoLogin, 11);
    }

    public ActivityRegistrationBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 0);
        // The size 12 is one more than the highest slot, 11 for tvGotoLogin, so every index read
        // below is in range; a new view needs a new slot, a table entry and a larger size.
        final Object[] mapBindings = ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds);
        this.edCoPass = (EditText) mapBindings[9];
        this.edEmail = (EditText) mapBindings[6];
        this.edMobile = (EditText) mapBindings[5];
        this.edPass = (EditText) mapBindings[8];
        this.edRefer = (EditText) mapBindings[7];
        this.edUserName = (EditText) mapBindings[4];
        this.imgBack = (ImageView) mapBindings[2];
        this.relativeTop = (RelativeLayout) mapBindings[1];
        this.tvGotoLogin = (CustomTextView) mapBindings[11];
        this.tvRegistration = (CustomTextView) mapBindings[10];
        this.tvTitle = (CustomTextView) mapBindings[3];
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        // Clears the layout marker from the root, which is the same tag that bind checked.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ActivityRegistrationBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistrationBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view inflated from another layout, or a view with no tag, fails this check, and the
        // message shows the tag that was found (null in the second case).
        if (!"layout/activity_registration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistrationBinding(dataBindingComponent, view);
    }

    public static ActivityRegistrationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistrationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and with attachToRoot false, so the root gets no layout params
        // from a parent; the result still goes through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.activity_registration, null, false), dataBindingComponent);
    }

    public static ActivityRegistrationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistrationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityRegistrationBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_registration, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock, so an invalidateAll on another thread is
            // either seen here or left for the next pass; the copy itself is never read.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
        return false;
    }

    /**
     * Returns true for any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
