/*
 * Hosts a tabbed pager. After the view is created it attaches a ViewPagerPaytmAdapter to the pager
 * and links the tab strip to it. The adapter uses the child fragment manager, so the page
 * fragments belong to this fragment and not to the activity.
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

import com.garralia.easyquick.secure.cloudbrowser.Adapter.ViewPagerPaytmAdapter;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentPaytmBinding;

public class PaytmFragment extends Fragment {

    FragmentPaytmBinding binding;
    Activity activity;
    ViewPagerPaytmAdapter viewPagerAdapter;
    Toolbar toolbar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paytm, container, false);
        View view = binding.getRoot();
        activity = getActivity();
        // The toolbar field becomes the activity's action bar only when it is set, and the host
        // must then be an AppCompatActivity for the cast.
        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }

        Utils.loadInterstitialGoogle(activity, 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPagerAdapter = new ViewPagerPaytmAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(viewPagerAdapter);
        // The tabs take their count and titles from the pager's adapter, so the adapter is set
        // first.
        binding.tabs.setupWithViewPager(binding.viewPager);
    }
}
