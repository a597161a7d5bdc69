/*
 * Drives the help screen inside MainActivity. openHelp opens it from the drawer, waits until its
 * ViewPager has both child fragments, and keeps the views of the form (FragmentHelp) and the
 * history (FragmentHelpHistory) in fields that field() and list() then search. The tests fill and
 * submit the form. They then compare what the history list shows with the backend's HelpHistory
 * answer, fetched directly over HTTP. The before-hook clears the static push flag, so help opens
 * straight on the history page only in the test that sets it.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentHelp;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentHelpHistory;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.HelpAndSupportFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Help and support: sending a question and the ticket history, through the drawer's help screen. */
public class HelpTest extends AppTestCase {
    /**
     * Set by openHelp; the history test sets only history, so field() there would fail on a null
     * form.
     */
    private HelpAndSupportFragment screen;
    /**
     * Views rather than fragments, so every lookup through them reads the current widget state.
     */
    private View form, history;

    @Before
    public void resetFlag() {
        // The flag is static, so a value left over from another test would make MainActivity open
        // help on its own at start.
        Utils.isHelpAndSupportFragmentOpen = false;
    }

    /** Starts the main screen and opens help from the drawer. */
    private void openHelp() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navView = main.findViewById(R.id.nav_view);
        // Calls the activity's navigation handler directly with the menu item instead of going
        // through the menu.
        main.onNavigationItemSelected(navView.getMenu().findItem(R.id.nav_help));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HelpAndSupportFragment);
        screen = (HelpAndSupportFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The child fragments come after the help fragment itself, so wait for both before
        // searching for them.
        waitFor(() -> screen.getChildFragmentManager().getFragments().size() == 2);
        // Matched by class, so the order in which the pager adds the two fragments does not
        // matter.
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof FragmentHelp) form = f.getView();
            if (f instanceof FragmentHelpHistory) history = f.getView();
        }
    }

    private EditText field(int id) {
        return form.findViewById(id);
    }

    private ListView list() {
        return history.findViewById(R.id.listView);
    }

    @Test
    public void sentQuestionClearsTheFormAndAppearsInTheHistory() throws Exception {
        signIn("h1");
        openHelp();
        assertEquals("Subject", ((TextView) form.findViewById(R.id.txtName)).getText().toString());
        field(R.id.edSubject).setText("Payout");
        field(R.id.edMsg).setText("When is it paid?");
        form.findViewById(R.id.txtSubmit).performClick();
        // The subject is cleared only after the backend's answer, so this wait is also what lets
        // the dialog checks below see the reply.
        waitFor(() -> field(R.id.edSubject).length() == 0);
        assertEquals(0, field(R.id.edMsg).length());
        assertEquals("Your question has been sent",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ((ViewPager) screen.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        // The history adapter is set only once its own request has been answered.
        waitFor(() -> list().getAdapter() != null);
        assertEquals(1, list().getAdapter().getCount());
        View row = list().getAdapter().getView(0, null, list());
        assertEquals("Payout", ((TextView) row.findViewById(R.id.tvSubject)).getText().toString());
        assertEquals("When is it paid?", ((TextView) row.findViewById(R.id.tvMessage)).getText().toString());
        // A newly sent ticket is listed as Pending.
        assertEquals("Pending", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());

        // Three more tickets; pull to refresh shows the newest first, and an ad row after the third.
        for (int i = 2; i <= 4; i++) http("POST", "HelpSend", "subject=Q" + i + "&message=M" + i);
        // SwipeRefreshLayout has no public way to fire its listener, so its private mListener
        // field is read by reflection and onRefresh is called as a pull would call it.
        SwipeRefreshLayout swipe = history.findViewById(R.id.swiperefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Moves the looper clock 1.5 s ahead so that main-thread work the refresh posted with a
        // delay can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Four tickets plus one ad row gives five rows.
        waitFor(() -> list().getAdapter().getCount() == 5);
        assertEquals("Q4", ((TextView) list().getAdapter().getView(0, null, list()).findViewById(R.id.tvSubject)).getText().toString());
        // The ad row has no item, and it sits at position 3, after the three newest tickets, so
        // the oldest ticket, Payout, moves to position 4.
        assertNull(list().getAdapter().getItem(3));
        View ad = list().getAdapter().getView(3, null, list());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.linearNative).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.tvSubject).getVisibility());
        // getView must reset visibility both ways; otherwise a recycled ad view would keep the
        // ticket text hidden.
        View reused = list().getAdapter().getView(4, ad, list()); // the ad row's view recycled for a ticket
        assertEquals(View.GONE, reused.findViewById(R.id.linearNative).getVisibility());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.tvSubject).getVisibility());
        assertEquals("Payout", ((TextView) reused.findViewById(R.id.tvSubject)).getText().toString());
    }

    @Test
    public void unsentQuestionKeepsTheForm() throws Exception {
        // The token is kept so it can be restored after the no-session part.
        String token = signIn("h2").getString("token");
        openHelp();
        // With an empty subject, the error is set on the subject field and no request should go
        // out.
        field(R.id.edMsg).setText("No subject");
        form.findViewById(R.id.txtSubmit).performClick();
        assertNotNull(field(R.id.edSubject).getError());
        field(R.id.edSubject).setText("Subject");
        // A message of only spaces counts as empty.
        field(R.id.edMsg).setText("  ");
        form.findViewById(R.id.txtSubmit).performClick();
        assertNotNull(field(R.id.edMsg).getError());
        // Gives any wrongly sent request time to be stored; a false flag from HelpHistory means
        // this user still has no tickets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("false", http("GET", "HelpHistory", null).getString("flag"));

        // The backend refuses a user without a session: its message shows and the form stays filled.
        preferences.setPRE_Token("");
        field(R.id.edMsg).setText("Still here");
        form.findViewById(R.id.txtSubmit).performClick();
        // The refusal's message is shown in an AlertDialog, so poll until it appears.
        waitFor(() -> "Session expired, please sign in again".equals(latestDialogMessage()));
        assertEquals("Subject", field(R.id.edSubject).getText().toString());
        assertEquals("Still here", field(R.id.edMsg).getText().toString());
        // Restores the session to query as this user: a false flag again proves the refused
        // request stored nothing.
        preferences.setPRE_Token(token);
        assertEquals("false", http("GET", "HelpHistory", null).getString("flag"));
    }

    @Test
    public void historyOpenedByPushWithNoTicketsShowsNoData() throws Exception {
        signIn("h3");
        Utils.isHelpAndSupportFragmentOpen = true; // as a "HelpSupport" push message leaves it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HelpAndSupportFragment);
        HelpAndSupportFragment help = (HelpAndSupportFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Page 1 is the history, so the flag skipped the form page.
        assertEquals(1, ((ViewPager) help.getView().findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> help.getChildFragmentManager().getFragments().size() == 2);
        for (Fragment f : help.getChildFragmentManager().getFragments()) {
            if (f instanceof FragmentHelpHistory) history = f.getView();
        }
        // With no tickets, the empty panel replaces the list.
        waitFor(() -> history.findViewById(R.id.linearNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list().getVisibility());
        assertEquals("No help requests yet", ((TextView) history.findViewById(R.id.tvError)).getText().toString());
    }
}
