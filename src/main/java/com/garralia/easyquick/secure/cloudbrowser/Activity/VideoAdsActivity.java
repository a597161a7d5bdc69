package com.garralia.easyquick.secure.cloudbrowser.Activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivityVideoAdsBinding;

/**
 * Plays a full-screen video ad for one extra task. The "type" extra picks google, facebook or
 * appnext; any other value loads nothing.
 */
public class VideoAdsActivity extends AppCompatActivity {

    ActivityVideoAdsBinding binding;
    Activity activity;
    String task = "", type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(VideoAdsActivity.this, R.layout.activity_video_ads);
        activity = VideoAdsActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // When any extra is present, "type" must be too, since equals is called on it.
        if (getIntent().getExtras() != null){
            task = getIntent().getStringExtra("task");
            type = getIntent().getStringExtra("type");
            setTitle("Extra Task " + task);
            if(type.equals("google")){
                Utils.fullVideoAdLoadGoogle(activity, task, binding.progressBar, binding.divDialog);
            }else if(type.equals("facebook")){
                Utils.fullVideoAdLoadFacebook(activity, task, binding.progressBar, binding.divDialog);
            }else if(type.equals("appnext")){
                Utils.fullVideoAdLoadAppNext(activity, task, binding.progressBar, binding.divDialog);
            }
        }

        binding.txtTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears all three static ad references in Utils, whichever type was shown.
        Utils.rewardedVideoAdGoogle = null;
        Utils.rewardedVideoAdFacebook = null;
        Utils.rewardedVideoAdAppNext = null;
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so the same references are cleared.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
