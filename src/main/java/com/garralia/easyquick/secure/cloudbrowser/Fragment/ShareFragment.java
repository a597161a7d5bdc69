/*
 * Lets the user share the app and copy a referral code. onCreateView reads the login flags and
 * referral code from Preferences, decides whether the code is shown, and builds the share text
 * once. onClick then either copies the code or passes that text to a share chooser. Because the
 * text is built only in onCreateView, a login change takes effect the next time the view is
 * created.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garralia.easyquick.secure.cloudbrowser.Model.ModelTask;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentShareBinding;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;

public class ShareFragment extends Fragment implements View.OnClickListener {

    FragmentShareBinding binding;

    ArrayList<ModelTask> arrayList;

    Activity activity;
    Preferences preferences;
    String shareContent = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share, container, false);
        View view = binding.getRoot();
        activity = getActivity();
        preferences = new Preferences(activity);

        Utils.bannerAdLoadFacebook(activity, binding.linearBanner, 0);
        Utils.loadInterstitialGoogle(activity, 0);

        // The code is set before the login check, so its text is available even when the label is
        // hidden.
        binding.tvReferal.setText(preferences.getPRE_Referral());
        // Either login flag shows the referral label and appends the code to the share text. When
        // both are false, the text holds only the intro string and the store link for this
        // package.
        if (preferences.getPRE_GLogin() || preferences.getPRE_FLogin()) {
            binding.tvReferal.setVisibility(View.VISIBLE);
            binding.tapToCopy.setVisibility(View.VISIBLE);
            shareContent = getString(R.string.share_content1_login) + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n Refer Code = " + binding.tvReferal.getText();
        } else {
            binding.tvReferal.setVisibility(View.GONE);
            binding.tapToCopy.setVisibility(View.GONE);
            shareContent = getString(R.string.share_content1_normal) + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
        }

        binding.imgLogo.setOnClickListener(this);
        binding.imgShare.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        // The pop animation runs on whichever button was tapped, before its action.
        Utils.animationPopUp(view);
        switch (view.getId()) {
            case R.id.imgLogo:
                // Copies the label's text, which equals the stored referral code, whether or not
                // the label is visible.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", binding.tvReferal.getText());
                clipboard.setPrimaryClip(clipData);
                MDToast.makeText(activity, "Text Copied", MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                break;
            case R.id.imgShare:
                Share(shareContent);
                break;
        }
    }

    private void Share(String shareBodyText) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // This flag removes the chosen app's screen from this task when the task is reset.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        // A chooser asks every time instead of using a default app; it needs the fragment to be
        // attached to an activity.
        startActivity(Intent.createChooser(sendIntent, "Share App"));
    }
}
