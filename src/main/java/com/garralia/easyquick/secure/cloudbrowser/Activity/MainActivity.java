package com.garralia.easyquick.secure.cloudbrowser.Activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.garralia.easyquick.secure.cloudbrowser.Fragment.ExtraTaskFragment;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentMyProfile;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentMyTeam;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentVerifyReferral;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.HelpAndSupportFragment;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.MyEarningFragment;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.NotificationFragment;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.PaytmFragment;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.ShareFragment;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.TaskFragment;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.VideoListFragment;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.MainActivityBinding;

/**
 * Main screen: the drawer menu (R.menu.activity_main_drawer, set on nav_view by the layout) shows
 * one fragment at a time in content_frame, with the item's title in the toolbar. It opens on the
 * task list, or on notifications or help when a push message has set the matching Utils flag.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    MainActivityBinding binding;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.main_activity);
        activity = MainActivity.this;

        setSupportActionBar(binding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // Makes the toolbar icon match whether the drawer is open.
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);

        // Utils.isHelpAndSupportFragmentOpen is left set: HelpAndSupportFragment reads it to open
        // its history tab, and clears it.
        int first = R.id.nav_task;
        // The notification flag is cleared here, so a later onCreate opens the task list again.
        if (Utils.isNotificationFragmentOpen) {
            Utils.isNotificationFragmentOpen = false;
            first = R.id.nav_notification;
        } else if (Utils.isHelpAndSupportFragmentOpen) {
            first = R.id.nav_help;
        }
        // The id must be in the drawer menu, since findItem returns null otherwise.
        displaySelectedScreen(binding.navView.getMenu().findItem(first));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        displaySelectedScreen(item);
        return true;
    }

    private void displaySelectedScreen(MenuItem item) {
        Fragment fragment = null;
        // Ids not listed leave fragment null. Then only the drawer closes and the current screen
        // stays.
        switch (item.getItemId()) {
            case R.id.nav_task:
                fragment = new TaskFragment();
                break;
            case R.id.nav_extra_task:
                fragment = new ExtraTaskFragment();
                break;
            case R.id.nav_video:
                fragment = new VideoListFragment();
                break;
            case R.id.nav_notification:
                fragment = new NotificationFragment();
                break;
            case R.id.nav_profile:
                fragment = new FragmentMyProfile();
                break;
            case R.id.nav_team:
                fragment = new FragmentMyTeam();
                break;
            case R.id.nav_earning:
                fragment = new MyEarningFragment();
                break;
            case R.id.nav_wallet:
                fragment = new PaytmFragment();
                break;
            case R.id.nav_help:
                fragment = new HelpAndSupportFragment();
                break;
            case R.id.nav_share:
                fragment = new ShareFragment();
                break;
            case R.id.nav_referral:
                fragment = new FragmentVerifyReferral();
                break;
        }

        if (fragment != null) {
            // A task detail on the back stack belongs to the screen being left.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Reset so that back on the new screen does not jump to the team list.
            FragmentMyTeam.flagDownJoining = false;
            // Not added to the back stack, so back from a top-level screen leaves the activity.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            item.setChecked(true);
            // The action bar is never null here, because onCreate set the toolbar as support
            // action bar.
            getSupportActionBar().setTitle(item.getTitle());
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Shows a task's detail (TaskDetailActivity is a Fragment) over the task list; back returns to
     * the list.
     */
    public void showTaskDetail(String task) {
        // Despite its name this is a Fragment, and it reads the task id from its "task" argument.
        TaskDetailActivity fragment = new TaskDetailActivity();
        Bundle bundle = new Bundle();
        bundle.putString("task", task);
        fragment.setArguments(bundle);
        // addToBackStack lets back pop the detail and bring back the fragment it replaced.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // An open drawer closes first, then a member's team returns to the top team list;
        // otherwise the default pops a task detail off the back stack, or leaves the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (FragmentMyTeam.flagDownJoining) {
            // Rebuilds the team screen from scratch instead of popping, and clears
            // flagDownJoining.
            displaySelectedScreen(binding.navView.getMenu().findItem(R.id.nav_team));
        } else {
            super.onBackPressed();
        }
    }
}
