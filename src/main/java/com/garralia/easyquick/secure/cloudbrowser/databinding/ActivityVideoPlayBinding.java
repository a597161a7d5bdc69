/*
 * Holds typed references to the video player screen: the player view, the download controls and
 * their progress row, six share buttons and a banner container, seventeen id-tagged views in all
 * plus the root. The static factories either inflate R.layout.activity_video_play or accept a root
 * already carrying its layout tag. All routes end in the constructor, which pulls each view out of
 * the mapBindings array by the slot given in the static table. With no bound expressions, the flag
 * methods only mark and clear the pending-rebind state.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.garralia.easyquick.secure.cloudbrowser.CustomTextView;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class ActivityVideoPlayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnCancelDownload;
    @NonNull
    public final ImageView btnDownload;
    @NonNull
    public final LinearLayout downloadLayout;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final ImageView faceShare;
    @NonNull
    public final ImageView hikeShare;
    @NonNull
    public final ImageView imgLandscape;
    @NonNull
    public final ImageView instagramShare;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout progresslinearlayout;
    @NonNull
    public final ImageView shareOther;
    @NonNull
    public final ImageView twiterShare;
    @NonNull
    public final CustomTextView txtDownload;
    @NonNull
    public final CustomTextView txtName;
    @NonNull
    public final CustomTextView txtProgress;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageView whatsappShare;
    /**
     * Begins as -1 so that a newly built binding reports pending work before its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.imgLandscape, 2);
        sViewsWithIds.put(R.id.txtName, 3);
        // Example: download_layout sits at slot 4, and the constructor reads mapBindings[4] as the
        // LinearLayout for downloadLayout, so slot numbers and casts must agree.
        sViewsWithIds.put(R.id.download_layout, 4);
        sViewsWithIds.put(R.id.btn_download, 5);
        sViewsWithIds.put(R.id.txt_download, 6);
        sViewsWithIds.put(R.id.progresslinearlayout, 7);
        sViewsWithIds.put(R.id.download_progress, 8);
        sViewsWithIds.put(R.id.btn_cancel_download, 9);
        sViewsWithIds.put(R.id.txt_progress, 10);
        sViewsWithIds.put(R.id.whatsapp_share, 11);
        sViewsWithIds.put(R.id.face_share, 12);
        sViewsWithIds.put(R.id.twiter_share, 13);
        sViewsWithIds.put(R.id.instagram_share, 14);
        sViewsWithIds.put(R.id.hike_share, 15);
        sViewsWithIds.put(R.id.share_other, 16);
        sViewsWithIds.put(R.id.linear_banner, 17);
    }

    public ActivityVideoPlayBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 0);
        // The size 18 is the highest slot, 17 for linear_banner, plus one, which keeps
        // mapBindings[17] inside the array.
        final Object[] mapBindings = ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds);
        this.btnCancelDownload = (ImageView) mapBindings[9];
        this.btnDownload = (ImageView) mapBindings[5];
        this.downloadLayout = (LinearLayout) mapBindings[4];
        this.downloadProgress = (ProgressBar) mapBindings[8];
        this.faceShare = (ImageView) mapBindings[12];
        this.hikeShare = (ImageView) mapBindings[15];
        this.imgLandscape = (ImageView) mapBindings[2];
        this.instagramShare = (ImageView) mapBindings[14];
        this.linearBanner = (LinearLayout) mapBindings[17];
        this.progresslinearlayout = (LinearLayout) mapBindings[7];
        this.shareOther = (ImageView) mapBindings[16];
        this.twiterShare = (ImageView) mapBindings[13];
        this.txtDownload = (CustomTextView) mapBindings[6];
        this.txtName = (CustomTextView) mapBindings[3];
        this.txtProgress = (CustomTextView) mapBindings[10];
        // The player is the exomedia library's VideoView, not the platform one, so the layout must
        // declare that class for this cast to succeed.
        this.videoView = (VideoView) mapBindings[1];
        this.whatsappShare = (ImageView) mapBindings[11];
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        // Clears the layout tag from the root view; the binding itself is attached under its own
        // key by setRootTag next.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ActivityVideoPlayBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoPlayBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The tag string must match the one the data binding compiler wrote into this layout's
        // root; if it does not match, a RuntimeException is thrown before any view is mapped.
        if (!"layout/activity_video_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoPlayBinding(dataBindingComponent, view);
    }

    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflating without a parent leaves the root unattached, and bind then validates the tag
        // before building the binding.
        return bind(layoutInflater.inflate(R.layout.activity_video_play, null, false), dataBindingComponent);
    }

    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Delegates to DataBindingUtil, which inflates into viewGroup, attaching the root only
        // when b is true, and returns the binding generated for this layout.
        return (ActivityVideoPlayBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_video_play, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed together under the lock; with no expressions there is
            // nothing to apply, so the local copy goes unused.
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
            // Writes 1 rather than -1; either non-zero value makes hasPendingBindings return true.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /**
     * Accepts any variable id and keeps nothing.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
