/*
 * Hosts the help and support pages as tabs over a ViewPager. onViewCreated sets an adapter built
 * on the child fragment manager, picks the first page from a static Utils flag, and links the tab
 * strip to the pager.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garralia.easyquick.secure.cloudbrowser.Adapter.ViewPagerHelpAndSupportAdapter;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentHelpandsupportBinding;

public class HelpAndSupportFragment extends Fragment {
    FragmentHelpandsupportBinding binding;
    ViewPagerHelpAndSupportAdapter viewPagerAdapter;
    Toolbar toolbar;
    Activity activity;
    public HelpAndSupportFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_helpandsupport, container, false);
        View rootView = binding.getRoot();
        activity = getActivity();

        if (toolbar!=null){
            ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        }

        // Loads an interstitial ad each time the view is created.
        Utils.loadInterstitialGoogle(activity,0);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the page fragments belong to this fragment, so they are
        // removed together with it.
        viewPagerAdapter = new ViewPagerHelpAndSupportAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(viewPagerAdapter);

        // The flag works once: it is cleared as it is read, so only the next opening starts on the
        // second page (index 1) and later openings start on index 0.
        if (Utils.isHelpAndSupportFragmentOpen) {
            Utils.isHelpAndSupportFragmentOpen = false;
            binding.viewPager.setCurrentItem(1);
        } else {
            binding.viewPager.setCurrentItem(0);
        }
        // Called after the adapter is set, so the tabs are built from the adapter's pages and stay
        // in step with swipes.
        binding.tabs.setupWithViewPager(binding.viewPager);
    }
}
