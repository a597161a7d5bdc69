/*
 * Covers the task list, a task's detail and a run of FullScreenActivity, checked against the
 * backend's daily counts of impressions, clicks and downloads. openMain keeps the MainActivity
 * controller so finishTask can pause and resume that same activity after a task screen ends,
 * before the detail's counts are checked again. Counts are read from three TextViews as one "imp
 * click download" string and compared after the detail fragment is on screen. Static flags and the
 * dialog shadow are reset before each test, since earlier tests can leave them set.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garralia.easyquick.secure.cloudbrowser.Activity.FullScreenActivity;
import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.garralia.easyquick.secure.cloudbrowser.Activity.TaskDetailActivity;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.TaskFragment;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task list, a task's detail, doing a task (FullScreenActivity) and downloads (seed targets 5/2/1). */
public class TaskTest extends AppTestCase {
    /**
     * Kept so finishTask can drive the same MainActivity through pause and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void resetTaskState() {
        // These statics survive between tests in one JVM; the dialog reset means
        // latestDialogMessage sees only this test's dialogs.
        TaskDetailActivity.flagBack = false;
        Utils.isClick = false;
        Utils.showPopupClickDownload = false;
        ShadowAlertDialog.reset();
    }

    /** Opens the main screen, which shows the task list. */
    private void openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private Fragment shown() {
        // TaskDetailActivity is checked as a fragment in this frame, as waitForCounts does.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String counts() {
        // For example "1/5 0/2 0/1" after one impression and nothing else.
        return text(R.id.tvImp) + " " + text(R.id.tvClick) + " " + text(R.id.tvDownload);
    }

    /** Waits for the detail's x/y of impressions, clicks and downloads. */
    private void waitForCounts(String expected) throws Exception {
        // A failed waitFor is an AssertionError; repeating the check with assertEquals reports the
        // expected and actual counts rather than a bare timeout.
        try {
            waitFor(() -> shown() instanceof TaskDetailActivity && counts().equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, counts());
        }
    }

    /** Taps a row of the task list. */
    private void tapTask(int position) throws Exception {
        // getView builds a fresh row for the position, so performItemClick gives the list's item
        // listener a real row view.
        ListView list = waitForRows(main, 3);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /** Taps the detail's Go and checks that it starts FullScreenActivity for the task. */
    private Intent tapGo(String task) {
        // Only the Intent is recorded; Robolectric starts no activity, so tests build
        // FullScreenActivity from the returned Intent themselves.
        main.findViewById(R.id.imgGo).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(task, intent.getStringExtra("task"));
        return intent;
    }

    private void idleSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the impression seconds (from RealClickReport) pass, waits for the screen to end, and returns. */
    private void finishTask(FullScreenActivity screen) throws Exception {
        // The wait matches the impression seconds stored in preferences; an empty or non-numeric
        // value throws NumberFormatException here.
        idleSeconds(Long.parseLong(preferences.getPRE_ImapressionSecound()));
        waitFor(screen::isFinishing);
        // Pausing and resuming sends MainActivity through onResume, as when the task screen closes
        // on a device.
        controller.pause().resume();
    }

    private String today(String key) throws Exception {
        // Reads one of today's counters from the backend, bypassing the UI.
        return http("GET", "RealClickReport", null).getJSONObject("data").getString(key);
    }

    @Test
    public void listShowsTheTasksAndATapShowsThatTasksDetail() throws Exception {
        signIn("t1");
        // An impression posted before the list opens shows as 1/5 in the detail opened from row 1,
        // whose task label is "2".
        http("POST", "TaskReport", "task=1&type=impression");
        openMain();
        ListView list = waitForRows(main, 3);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2", ((TextView) row.findViewById(R.id.txtTask)).getText().toString());
        ((TaskFragment) shown()).callTaskList(); // while a new list is on its way, the rows shown still open their tasks
        list.performItemClick(row, 1, 0);
        waitForCounts("1/5 0/2 0/1");
        tapGo("2");
        // Back pops the detail; the idle runs the fragment transaction before the check.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof TaskFragment);
    }

    @Test
    public void goShowsOneMoreImpressionAfterTheImpressionSeconds() throws Exception {
        signIn("t2");
        openMain();
        main.findViewById(R.id.cardGo).performClick(); // "Start Task": task "0"
        waitForCounts("0/5 0/2 0/1");
        FullScreenActivity screen = Robolectric.buildActivity(FullScreenActivity.class, tapGo("0")).setup().get();
        // Nine seconds in, the screen is still open; finishTask then idles the full impression
        // seconds.
        idleSeconds(9);
        assertFalse(screen.isFinishing());
        finishTask(screen);
        waitForCounts("1/5 0/2 0/1");
        // An impression alone adds no click.
        assertEquals(0, preferences.getPRE_ClickCount());
    }

    @Test
    public void aClickedAdAddsAClickCountedInClickCountWhichEndsTheBannerAtTheMax() throws Exception {
        signIn("t3");
        storeAdIds();
        preferences.setPRE_ClickCount(0);
        // With a limit of 1, the single click below reaches the maximum.
        preferences.setPRE_G_MaxClick("1");
        openMain();
        tapTask(0);
        waitForCounts("0/5 0/2 0/1");
        // Below the limit, the detail adds one banner view.
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.linear_banner)).getChildCount());
        FullScreenActivity screen = Robolectric.buildActivity(FullScreenActivity.class, tapGo("1")).setup().get();
        InterstitialAd.last.performClick(); // shown (setup ran the main looper), the ad is clicked
        finishTask(screen);
        waitForCounts("1/5 1/2 0/1");
        // The click is stored locally as well as counted by the backend (1/2).
        assertEquals(1, preferences.getPRE_ClickCount());
        main.onBackPressed();
        tapTask(0);
        waitForCounts("1/5 1/2 0/1");
        // At the limit the detail adds no banner.
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.linear_banner)).getChildCount());
    }

    @Test
    public void leavingBeforeTheImpressionSecondsReportsNothing() throws Exception {
        signIn("t4");
        openMain();
        tapTask(0);
        waitForCounts("0/5 0/2 0/1");
        ActivityController<FullScreenActivity> screen = Robolectric.buildActivity(FullScreenActivity.class, tapGo("1")).setup();
        // Five seconds in, the screen is torn down. The ten idle seconds then run any delayed task
        // it had left, and the sleep and idle give a background report time to land.
        idleSeconds(5);
        screen.pause().stop().destroy();
        idleSeconds(10);
        Thread.sleep(300); // time for a report, had one been sent
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TaskDetailActivity.flagBack);
        // The backend still counts no completed impression, and flagBack stays false.
        assertEquals("0", today("complete_imp"));
    }

    @Test
    public void aPackageAddedBroadcastAddsADownload() throws Exception {
        signIn("t5");
        openMain();
        tapTask(0);
        waitForCounts("0/5 0/2 0/1");
        // A package-added broadcast with a package Uri is what the system sends after an install;
        // a registered receiver reports the download.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.installed")));
        waitFor(() -> today("complete_download").equals("1"));
        main.onBackPressed();
        tapTask(0);
        // Reopening the detail shows the download counted: 1/1.
        waitForCounts("0/5 0/2 1/1");
    }

    @Test
    public void aFalseFlagShowsTheNoDataPanelAndTheMessage() throws Exception {
        // An unknown token makes the backend answer with a false flag and a message.
        preferences.setPRE_Token("no-such-token");
        // "Please wait..." is an AlertDialog too: wait for the backend's message itself
        Callable<Boolean> messageShown = () -> "Session expired, please sign in again".equals(latestDialogMessage());
        openMain();
        waitFor(() -> main.findViewById(R.id.linearNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.listView).getVisibility());
        waitFor(messageShown);

        ShadowAlertDialog.reset(); // the detail shows the message too and keeps its counts empty
        main.findViewById(R.id.cardGo).performClick();
        waitFor(messageShown);
        // Without data, all six numbers in the counts show 0.
        assertEquals("0/0 0/0 0/0", counts());
    }
}
