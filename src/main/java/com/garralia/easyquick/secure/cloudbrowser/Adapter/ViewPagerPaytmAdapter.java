/*
 * Supplies a pager with two fixed pages: FragmentPaytmRequest titled "Request" at position 0 and
 * FragmentPaytmHistory titled "History" at position 1. Because getCount is 2, the pager asks only
 * for positions 0 and 1, so the null returns for other positions are not reached from it. A new
 * fragment is built each time getItem is called.
 */
package com.garralia.easyquick.secure.cloudbrowser.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentPaytmHistory;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentPaytmRequest;

public class ViewPagerPaytmAdapter extends FragmentPagerAdapter {

    public ViewPagerPaytmAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        if (position==0)
        {
            return new FragmentPaytmRequest();
        }
        else if (position==1)
        {
            return new FragmentPaytmHistory();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (position==0)
        {
            return "Request";
        }
        else if (position==1)
        {
            return "History";
        }
        return null;
    }
}
