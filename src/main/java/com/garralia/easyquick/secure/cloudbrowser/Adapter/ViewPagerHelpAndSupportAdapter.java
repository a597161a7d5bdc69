/*
 * Supplies a pager with two fixed pages: FragmentHelp titled "Help & Support" at position 0 and
 * FragmentHelpHistory titled "History" at position 1. Because getCount is 2, the pager asks only
 * for positions 0 and 1, so the null returns for other positions are not reached from it. A new
 * fragment is built each time getItem is called.
 */
package com.garralia.easyquick.secure.cloudbrowser.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentHelp;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentHelpHistory;

public class ViewPagerHelpAndSupportAdapter extends FragmentPagerAdapter {

    public ViewPagerHelpAndSupportAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        if (position==0)
        {
            return new FragmentHelp();
        }
        else if (position==1)
        {
            return new FragmentHelpHistory();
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
            return "Help & Support";
        }
        else if (position==1)
        {
            return "History";
        }
        return null;
    }
}
