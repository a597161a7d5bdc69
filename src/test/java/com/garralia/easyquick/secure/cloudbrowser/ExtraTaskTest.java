/*
 * Checks the extra-task screen reached from the main screen's drawer. Each of its three rows
 * starts VideoAdsActivity with that row's task id and ad type, and the backend's EarningReport
 * income, fetched directly over HTTP, shows whether a finished video was credited. Tests sign in
 * first, and they store the ad unit ids first when a video has to load. The before-hook empties
 * the three static rewarded-video fields in Utils. One test uses an unknown token to reach the
 * failure panel instead.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.garralia.easyquick.secure.cloudbrowser.Activity.VideoAdsActivity;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.ExtraTaskFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The extra-task list in the drawer and its rewarded videos (VideoAdsActivity). */
public class ExtraTaskTest extends AppTestCase {
    /**
     * Credit expected per finished video. The crediting test uses compareTo rather than equals, so
     * a backend answer such as 0.250 still matches 0.25.
     */
    private static final BigDecimal RATE = new BigDecimal("0.25"); // seed rates.extra
    /**
     * Indexed by list position: row 0 must start task "1" with type "google", row 2 task "3" with
     * "appnext", as tap asserts.
     */
    private static final String[] TYPES = {"google", "facebook", "appnext"}; // seed extra_tasks 1, 2, 3
    /**
     * Set by openExtraTasks and read by tap, so tap works only after openExtraTasks has run in the
     * same test.
     */
    private MainActivity main;

    /**
     * Utils keeps these ads in static fields that outlive an activity, so without this an ad
     * loaded by one test could be shown in another, and the leaving test's null checks would mean
     * nothing.
     */
    @Before
    public void clearAds() {
        Utils.rewardedVideoAdGoogle = null;
        Utils.rewardedVideoAdFacebook = null;
        Utils.rewardedVideoAdAppNext = null;
    }

    /** Opens the main screen and picks the extra tasks in its drawer. */
    private ListView openExtraTasks() throws Exception {
        // setup() runs create, start and resume, so the drawer's NavigationView exists before its
        // menu action is fired.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_extra_task, 0);
        // The fragment swap and the list request's answer both arrive through the main looper,
        // which waitFor idles: first wait for the fragment, then for its three rows.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ExtraTaskFragment);
        return waitForRows(main, 3);
    }

    /** Taps a row and checks that it starts VideoAdsActivity with that task's id and type. */
    private ActivityController<VideoAdsActivity> tap(ListView list, int position) {
        // Builds the row's view straight from the adapter and passes it as the clicked view; the
        // item id argument 0 is not used by the checks.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        // The click only records the intent under Robolectric; nothing is created until the
        // returned controller is driven.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoAdsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(position + 1), intent.getStringExtra("task"));
        assertEquals(TYPES[position], intent.getStringExtra("type"));
        // Returned undriven, so each test chooses how far the lifecycle goes: full setup, or only
        // create, start and resume.
        return Robolectric.buildActivity(VideoAdsActivity.class, intent);
    }

    /**
     * Parsed from the string form into BigDecimal, so sums like 0.25 + 0.25 are compared without
     * floating-point rounding.
     */
    private BigDecimal income() throws Exception {
        return new BigDecimal(http("GET", "EarningReport", null).getJSONObject("data").getString("income"));
    }

    @Test
    public void eachExtraTasksRewardedVideoCreditsIt() throws Exception {
        // A fresh login id per test gives each its own account, so the zero-income check in the
        // leaving test sees no credits from the other tests.
        signIn("x1");
        storeAdIds();
        ListView list = openExtraTasks();
        assertEquals("Google video", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtTask)).getText().toString());
        for (int position = 0; position < 3; position++) {
            // Re-read before every tap because credits add up over the loop; from a start of 0 the
            // waits expect 0.25, then 0.50, then 0.75.
            BigDecimal before = income();
            VideoAdsActivity screen = tap(list, position).setup().get();
            waitFor(screen::isFinishing); // the video was shown and closed
            // The reward report is sent after the screen closes, so income is polled until exactly
            // one rate has been added.
            waitFor(() -> income().compareTo(before.add(RATE)) == 0);
        }
    }

    @Test
    public void withNoUnitIdTheLoadFailsAndTryAgainFinishes() throws Exception {
        signIn("x2"); // no ad unit ids stored
        ListView list = openExtraTasks();
        for (int position = 0; position < 3; position++) {
            VideoAdsActivity screen = tap(list, position).setup().get();
            View divDialog = screen.findViewById(R.id.divDialog);
            // Without a unit id the load fails and the dialog panel shows; the spinner must be
            // hidden, and the screen must stay open until the user acts.
            waitFor(() -> divDialog.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
            assertFalse(screen.isFinishing());
            // Try again finishes the screen here rather than loading again.
            divDialog.findViewById(R.id.txtTryAgain).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void leavingBeforeTheVideoLoadsShowsNoneAndCreditsNothing() throws Exception {
        signIn("x3");
        storeAdIds();
        ListView list = openExtraTasks();
        for (int position = 0; position < 3; position++) {
            VideoAdsActivity screen = tap(list, position).create().start().resume().get(); // the ad has not loaded
            // The first two rows leave with back and the third with the up arrow, so both ways out
            // are checked.
            if (position < 2) screen.onBackPressed();
            else shadowOf(screen).clickMenuItem(android.R.id.home); // the toolbar's up arrow
            assertTrue(screen.isFinishing());
        }
        assertNull(Utils.rewardedVideoAdGoogle);
        assertNull(Utils.rewardedVideoAdFacebook);
        assertNull(Utils.rewardedVideoAdAppNext);
        // Idle, sleep, idle: a report request would be answered off the main thread and delivered
        // to the looper, so the second idle delivers anything that arrived during the pause.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300); // time for a reward report, had one been sent
        shadowOf(Looper.getMainLooper()).idle();
        // signum() is 0 only for an exact zero, whatever the scale.
        assertEquals(0, income().signum());
    }

    @Test
    public void aFalseFlagShowsTheNoDataPanelAndTheMessage() throws Exception {
        // A token the backend does not know, so the extra-task request is answered with a false
        // flag and an error message.
        preferences.setPRE_Token("no-such-token");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_extra_task, 0);
        // Both conditions are waited on together because the no-data panel shows only once that
        // answer has arrived.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ExtraTaskFragment
                && main.findViewById(R.id.linearNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.listView).getVisibility());
        // The text shown in tvError is the backend's own message.
        assertEquals("Session expired, please sign in again", ((TextView) main.findViewById(R.id.tvError)).getText().toString());
    }
}
