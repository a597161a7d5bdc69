/*
 * Covers MainActivity's drawer navigation, push flags and back handling, and also HomeWatcher and
 * ExitActivity. open() signs in, builds the activity and idles the main looper so that its first
 * transaction and requests settle. choose() fires a drawer item through the menu and idles, and
 * assertShows checks the content frame's fragment class and the toolbar title. The static push
 * flags in Utils are cleared before and after each test because MainActivity reads them when it
 * starts.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.garralia.easyquick.secure.cloudbrowser.Activity.ExitActivity;
import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.garralia.easyquick.secure.cloudbrowser.Activity.TaskDetailActivity;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen job (MainActivity) and the home-key job (HomeWatcher, ExitActivity). */
public class MainActivityTest extends AppTestCase {
    /**
     * Set in clearPushFlags before each test and used by the home-key and exit tests.
     */
    private Application app;

    /**
     * Runs both before and after, so a flag left set by a failing test cannot reach the next one.
     */
    @Before
    @After
    public void clearPushFlags() {
        app = RuntimeEnvironment.getApplication();
        Utils.isNotificationFragmentOpen = false;
        Utils.isHelpAndSupportFragmentOpen = false;
    }

    private MainActivity open() throws Exception {
        // Signs in with the same id on every call; the push test calls open() three times.
        signIn("main-user");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the first fragment commit and queued answers run before callers inspect the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void choose(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShows(MainActivity main, Class<?> fragment, String title) {
        assertEquals(fragment, shown(main).getClass());
        assertEquals(title, ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void drawerMenuShowsEachScreenWithItsTitle() throws Exception {
        MainActivity main = open();
        assertShows(main, TaskFragment.class, "Task");
        // Listed in menu order; the size check below makes the array and the menu match one to
        // one.
        Class<?>[] screens = {TaskFragment.class, ExtraTaskFragment.class, VideoListFragment.class,
                NotificationFragment.class, FragmentMyProfile.class, FragmentMyTeam.class, MyEarningFragment.class,
                PaytmFragment.class, HelpAndSupportFragment.class, ShareFragment.class, FragmentVerifyReferral.class};
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertEquals(screens.length, menu.size());
        // Walking backwards means every choice moves to a different screen, including the first
        // item, whose TaskFragment is already showing at start.
        for (int i = screens.length - 1; i >= 0; i--) {
            choose(main, menu.getItem(i).getItemId());
            assertShows(main, screens[i], menu.getItem(i).getTitle().toString());
            // The chosen item must also be marked as checked in the drawer.
            assertTrue(menu.getItem(i).isChecked());
        }
    }

    @Test
    public void pushFlagsOpenNotificationsOrHelpOnce() throws Exception {
        Utils.isNotificationFragmentOpen = true;
        // Each open() builds a new activity; the flag is used up by the first, so the second shows
        // the default Task screen.
        assertShows(open(), NotificationFragment.class, "Notification");
        assertFalse(Utils.isNotificationFragmentOpen);
        assertShows(open(), TaskFragment.class, "Task");

        Utils.isHelpAndSupportFragmentOpen = true;
        assertShows(open(), HelpAndSupportFragment.class, "Help & Support");
        assertFalse(Utils.isHelpAndSupportFragmentOpen);
    }

    @Test
    public void backClosesTheDrawerThenTheTaskDetailThenTheScreen() throws Exception {
        MainActivity main = open();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Puts TaskDetailActivity into the content frame, where shown() finds it.
        main.showTaskDetail("1");
        shadowOf(Looper.getMainLooper()).idle();
        // false opens without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        // Closing does animate: up to 50 rounds of 20 ms, each calling computeScroll to step the
        // drawer's scroller and idling, until it is no longer visible.
        for (int i = 0; i < 50 && drawer.isDrawerVisible(GravityCompat.START); i++) {
            Thread.sleep(20);
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(TaskDetailActivity.class, shown(main).getClass());

        // With the drawer shut, back returns from the detail to TaskFragment without finishing.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TaskFragment.class, shown(main).getClass());
        assertFalse(main.isFinishing());

        // After another drawer choice has replaced the detail, back has nothing to pop and
        // finishes the activity.
        main.showTaskDetail("1");
        choose(main, R.id.nav_profile);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeWatcherTellsItsListenerOfHomeAndRecentAppsWhileWatching() {
        final List<String> heard = new ArrayList<>();
        HomeWatcher watcher = new HomeWatcher(app);
        watcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                heard.add("home");
            }

            @Override
            public void onHomeLongPressed() {
                heard.add("recent");
            }
        });
        // The listener hears broadcasts only after startWatch has registered its receiver.
        watcher.startWatch();
        closeSystemDialogs("homekey");
        closeSystemDialogs("recentapps");
        // A broadcast with no reason extra must not reach the listener.
        closeSystemDialogs(null);
        // Exact contents and order: one home press, then one long press for recent apps.
        assertEquals(Arrays.asList("home", "recent"), heard);
    }

    private void closeSystemDialogs(String reason) {
        Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The watcher decides what was pressed from the reason extra.
        if (reason != null) intent.putExtra("reason", reason);
        app.sendBroadcast(intent);
        // Idling delivers the broadcast to the registered receiver before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitApplicationStartsExitActivityWhichFinishesItsTask() {
        ExitActivity.exitApplication(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), started.getComponent().getClassName());
        // The CLEAR_TASK flag makes the new start drop every activity in the task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Only created: the activity must already be finishing after onCreate.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started).create().get();
        assertTrue(exit.isFinishing());
    }
}
