/*
 * Robolectric tests of the earnings screen and the wallet's request and history tabs, reached
 * through MainActivity's navigation drawer. Each test signs in under its own user name, earns
 * through direct HTTP calls, and only then builds a fresh MainActivity, so the screens load that
 * income on first display. Screen data arrives asynchronously, so every check on loaded text or
 * adapters first polls with waitFor. A test passes when the visible text matches, and where it
 * matters a direct GetAllWallet call confirms what was stored.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentPaytmHistory;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentPaytmRequest;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.MyEarningFragment;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.PaytmFragment;
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelBalanceTransfer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Earnings and the wallet (request and history tabs), opened from MainActivity's drawer, against the backend stand-in. */
public class WalletTest extends AppTestCase {
    /**
     * Ten digits passes the form's mobile check, while the five-digit "12345" in the validation
     * test is rejected as invalid.
     */
    private static final String MOBILE = "9876543210";
    /**
     * Rebuilt by each test, mostly through open, so no activity is shared between tests.
     */
    private MainActivity main;
    /**
     * The currency label plus a space, which prefixes every amount the screens show, for example
     * rs + "2.25".
     */
    private String rs;

    @Before
    public void resetState() {
        // Utils keeps these as static fields, which outlive any one activity, so each test clears
        // them before it starts.
        Utils.isNotificationFragmentOpen = false;
        Utils.isHelpAndSupportFragmentOpen = false;
        Utils.progressDialog = null; // a dialog of an earlier test's activity cannot be dismissed
    }

    /** Income 2.25 through the backend's own endpoints: two clicks (0.50 each), a download (1.00), an extra task (0.25). */
    private void earn() throws Exception {
        for (String type : new String[]{"click", "click", "download"}) {
            assertEquals("true", http("POST", "TaskReport", "task=1&type=" + type).getString("flag"));
        }
        assertEquals("true", http("POST", "ExtraTaskReward", "task=1").getString("flag"));
    }

    private Fragment open(int item, Class<? extends Fragment> screen) throws Exception {
        // A new activity per call; setup() runs it through create, start and resume before the
        // drawer item is selected.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rs = main.getString(R.string.rs) + " ";
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        // The drawer selection replaces content_frame through a fragment transaction that is not
        // immediate, so this polls until the wanted screen is there and its view exists.
        waitFor(() -> screen.isInstance(shown()) && shown().getView() != null);
        return shown();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Returns the first child fragment of the requested class, or null while the wallet's pager
     * has not yet created that page.
     */
    private static <T extends Fragment> T page(Fragment wallet, Class<T> type) {
        for (Fragment f : wallet.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The wallet's request tab, once it shows the main balance of 2.25. */
    private View requestTab(Fragment wallet) throws Exception {
        // Both checks are needed, because the page can exist before its view is created.
        waitFor(() -> page(wallet, FragmentPaytmRequest.class) != null && page(wallet, FragmentPaytmRequest.class).getView() != null);
        View v = page(wallet, FragmentPaytmRequest.class).getView();
        // The balance loads after the view appears; waiting for 2.25 ensures the income from
        // earn() has been read.
        waitFor(() -> text(v, R.id.txtBalance).equals("Main Balance : " + rs + "2.25"));
        return v;
    }

    @Test
    public void earningsShowIncomeTransferAndBalance() throws Exception {
        signIn("ena");
        earn();
        // Requests a payout of 1 out of the 2.25 earned, so the earnings screen should show income
        // 2.25, transfer 1.00 and balance 2.25 - 1.00 = 1.25.
        assertEquals("true", http("POST", "WalletCreate", "wallet_type=2&mobile_no=" + MOBILE + "&amount=1").getString("flag"));
        View v = open(R.id.nav_earning, MyEarningFragment.class).getView();
        waitFor(() -> text(v, R.id.tvEarning).equals(rs + "2.25"));
        assertEquals(rs + "1.00", text(v, R.id.tvTransfer));
        assertEquals(rs + "1.25", text(v, R.id.tvBalance));
    }

    @Test
    public void payoutClearsTheFormIsListedPendingAndLowersTheMainBalance() throws Exception {
        signIn("wes");
        earn();
        Fragment wallet = open(R.id.nav_wallet, PaytmFragment.class);
        View v = requestTab(wallet);
        ((EditText) v.findViewById(R.id.edMobile)).setText(MOBILE);
        ((EditText) v.findViewById(R.id.edAmount)).setText("1");
        v.findViewById(R.id.imgSubmit).performClick();
        // Success is recognised only by the dialog showing the server's success message.
        waitFor(() -> "Your request has been sent".equals(latestDialogMessage()));
        assertEquals("", text(v, R.id.edMobile));
        assertEquals("", text(v, R.id.edAmount));

        ViewPager pager = wallet.getView().findViewById(R.id.viewPager);
        // Switching to the second page makes the history tab load; its adapter is null until that
        // answer has arrived.
        pager.setCurrentItem(1);
        ListView history = page(wallet, FragmentPaytmHistory.class).getView().findViewById(R.id.lvData);
        waitFor(() -> history.getAdapter() != null);
        assertEquals(1, history.getAdapter().getCount());
        View row = history.getAdapter().getView(0, null, history);
        // The request just sent has not been processed, so its row reads as pending with the
        // amount in two decimals.
        assertEquals("Still Pending", text(row, R.id.tvStatus));
        assertEquals(rs + "1.00", text(row, R.id.tvAmount));
        assertEquals(MOBILE, text(row, R.id.tvMobile));

        pager.setCurrentItem(0); // income is still 2.25; the main balance is what is left
        waitFor(() -> text(v, R.id.txtBalance).equals("Main Balance : " + rs + "1.25"));
    }

    @Test
    public void payoutWithAnEmptyOrShortMobileOrAnEmptyAmountSetsTheErrorAndSendsNothing() throws Exception {
        signIn("ian");
        earn();
        View v = requestTab(open(R.id.nav_wallet, PaytmFragment.class));
        EditText mobile = v.findViewById(R.id.edMobile), amount = v.findViewById(R.id.edAmount);
        // Counting shown dialogs before the clicks: if the count is unchanged at the end, no
        // progress dialog opened, so no request started.
        int dialogs = ShadowDialog.getShownDialogs().size();
        amount.setText("1");
        v.findViewById(R.id.imgSubmit).performClick();
        assertEquals("Required Mobile Number", mobile.getError().toString());
        mobile.setText("12345");
        v.findViewById(R.id.imgSubmit).performClick();
        assertEquals("Invalid Mobile Number", mobile.getError().toString());
        mobile.setText(MOBILE);
        amount.setText("");
        v.findViewById(R.id.imgSubmit).performClick();
        assertEquals("Required Amount", amount.getError().toString());
        assertEquals("no request (and no progress dialog)", dialogs, ShadowDialog.getShownDialogs().size());
        // A false flag from GetAllWallet means this user has no stored wallet requests at all.
        assertEquals("false", http("GET", "GetAllWallet", null).getString("flag"));
    }

    @Test
    public void payoutAboveTheBalanceShowsTheBackendsRefusal() throws Exception {
        signIn("oli");
        earn();
        View v = requestTab(open(R.id.nav_wallet, PaytmFragment.class));
        ((EditText) v.findViewById(R.id.edMobile)).setText(MOBILE);
        ((EditText) v.findViewById(R.id.edAmount)).setText("5");
        v.findViewById(R.id.imgSubmit).performClick();
        waitFor(() -> "Insufficient balance".equals(latestDialogMessage()));
        // On a refusal the form keeps its input, unlike the success case, where both fields are
        // cleared.
        assertEquals("5", text(v, R.id.edAmount));
        assertEquals("false", http("GET", "GetAllWallet", null).getString("flag"));
    }

    @Test
    public void aHistoryEntryOfAnotherStatusKeepsNoneOfARecycledRowsStatus() {
        ModelBalanceTransfer done = new ModelBalanceTransfer(), other = new ModelBalanceTransfer();
        done.status = "1";
        other.status = "2";
        // Created without setup(), since only a context is needed to inflate the adapter's rows.
        main = Robolectric.buildActivity(MainActivity.class).get();
        // The adapter is an inner class, so it needs an enclosing FragmentPaytmHistory instance to
        // be constructed.
        ListAdapter rows = new FragmentPaytmHistory().new ReedemHistoryAdapter(main, Arrays.asList(done, other));
        View row = rows.getView(0, null, null);
        assertEquals("Completed", text(row, R.id.tvStatus));
        // Passing row 0's view back as convertView checks recycling: the same view must be reused
        // and everything set for status "1" must be reset.
        assertSame(row, rows.getView(1, row, null));
        assertEquals("", text(row, R.id.tvStatus));
        assertNull(row.findViewById(R.id.llMain).getBackground());
    }

    @Test
    public void earningsAndWalletLeftBeforeTheirAnswersDoNotFail() throws Exception {
        signIn("lea");
        // The activity is set up first so that the listed fragments can be shown in it one after
        // another.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the answers reach screens that are gone: a fault there is thrown from the looper
        showInTurn(main, InitAPI.EarningReport, 2, new MyEarningFragment(), new FragmentPaytmRequest(), new Fragment());
    }
}
