/*
 * Robolectric tests for four screens reached from MainActivity's navigation drawer. Each test
 * first prepares backend data through signIn, http and refer. It then calls open, which builds a
 * fresh MainActivity, selects a drawer item and waits until the content frame holds the expected
 * fragment with a view. Assertions read that fragment's views, the clipboard, toasts, dialogs or
 * the next started intent. The helpers shown, clipboard and sharedText all read the main field, so
 * they work only after the test has built an activity.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentMyProfile;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentMyTeam;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.FragmentVerifyReferral;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.ShareFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, team, verify referral and share, each opened from MainActivity's drawer, against the backend stand-in. */
public class AccountScreensTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void resetState() {
        // Utils fields and stored preferences outlive a single test, so each test starts with both
        // screen flags and every login and referral flag cleared.
        Utils.isNotificationFragmentOpen = false;
        Utils.isHelpAndSupportFragmentOpen = false;
        Utils.progressDialog = null; // a dialog of an earlier test's activity cannot be dismissed
        preferences.setPRE_GLogin(false);
        preferences.setPRE_FLogin(false);
        preferences.setPRE_ReferralStatus(false);
    }

    /** Opens MainActivity, picks the drawer item and returns the view of the fragment it shows. */
    private View open(int item, Class<? extends Fragment> screen) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The item is taken from the drawer's own menu and passed straight to the listener, with
        // no tap on the drawer.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        // The fragment switch need not be complete when onNavigationItemSelected returns, so this
        // polls until the frame holds the requested type and its view exists.
        waitFor(() -> screen.isInstance(shown()) && shown().getView() != null);
        return shown().getView();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String clipboard() {
        // Reads the first item of the primary clip. If nothing was copied, the clip is null and
        // this throws, failing the test at that point.
        return ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Signs a user in on the backend, has it verify the given code, and returns its own code. */
    private String refer(String loginId, String code) throws Exception {
        // signIn runs first so the verifyReferral post below is made for this user; any flag other
        // than "true" fails the calling test.
        String own = signIn(loginId).getString("refrell_code");
        assertEquals("true", http("POST", "verifyReferral", "refrell_code=" + code).getString("flag"));
        return own;
    }

    @Test
    public void profileShowsTheBackendsFieldsAndCopiesTheReferralCode() throws Exception {
        String code = signIn("pia").getString("refrell_code");
        View v = open(R.id.nav_profile, FragmentMyProfile.class);
        // Waiting for the referral code confirms the profile answer has been applied before the
        // other fields are read.
        waitFor(() -> text(v, R.id.txtReferral).equals(code));
        assertEquals("User pia", text(v, R.id.txtName));
        assertEquals("pia@mail.test", text(v, R.id.txtEmail));
        assertEquals("0", text(v, R.id.txtMobile)); // the backend has no mobile number (null)
        v.findViewById(R.id.llReferal).performClick();
        assertEquals(code, clipboard());
    }

    @Test
    public void profileLeftBeforeItsAnswerLoadsNoPicture() throws Exception {
        signIn("lou");
        preferences.setPRE_ImageUrl(InitAPI.MainUrl + "sample.png");
        // The image URL is stored before the activity is built so the profile has a picture to
        // load. The test has no assertion and passes unless something throws.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the answer reaches a screen that is gone: a fault there is thrown from the looper
        showInTurn(main, InitAPI.myprofile, 1, new FragmentMyProfile(), new Fragment());
    }

    @Test
    public void teamShowsAdRowsAndATapPastOneOpensThatMembersOwnTeam() throws Exception {
        String boss = signIn("boss").getString("refrell_code");
        String fifth = null, sixth = null;
        // Six members join boss's code. Then m5 gains two members (s1, s2) and m6 gains one (t1).
        for (int i = 1; i <= 6; i++) {
            String code = refer("m" + i, boss);
            if (i == 5) fifth = code;
            if (i == 6) sixth = code;
        }
        refer("s1", fifth);
        refer("s2", fifth);
        refer("t1", sixth);
        // Signing boss in again makes the team screen load boss's list rather than that of t1, the
        // last user signed in.
        signIn("boss");
        View v = open(R.id.nav_team, FragmentMyTeam.class);
        ListView team = v.findViewById(R.id.lvJoining);
        waitFor(() -> team.getAdapter() != null);
        ListAdapter rows = team.getAdapter();
        assertEquals(7, rows.getCount()); // m1..m4, ad, m5, m6
        // The ad row has no item behind it, so getItem returns null. That row shows its native
        // container and hides the member layout.
        assertNull(rows.getItem(4));
        View ad = rows.getView(4, null, team);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.linearNative).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.llMain).getVisibility());
        View fifthRow = rows.getView(5, null, team);
        assertEquals("User m5", text(fifthRow, R.id.tvName));
        // tvJoining counts m5's own members, s1 and s2, so it reads 2.
        assertEquals("2", text(fifthRow, R.id.tvJoining));

        int dialogs = ShadowDialog.getShownDialogs().size();
        team.performItemClick(ad, 4, 0);
        assertEquals("a tap on the ad row asks for no team", dialogs, ShadowDialog.getShownDialogs().size());
        team.performItemClick(fifthRow, 5, 0);
        ListView sub = v.findViewById(R.id.lvSubJoining);
        waitFor(() -> sub.getVisibility() == View.VISIBLE && sub.getAdapter() != null);
        // Opening a member's team swaps the lists: lvJoining is hidden and lvSubJoining shows m5's
        // two members in order.
        assertEquals(View.GONE, team.getVisibility());
        assertEquals(2, sub.getAdapter().getCount());
        assertEquals("User s1", text(sub.getAdapter().getView(0, null, sub), R.id.tvName));
        assertEquals("User s2", text(sub.getAdapter().getView(1, null, sub), R.id.tvName));

        main.onBackPressed(); // back from a member's team shows the top list again
        // A new non-null view with a filled top list shows the screen was rebuilt, not that the
        // activity closed.
        waitFor(() -> shown() instanceof FragmentMyTeam && shown().getView() != v && shown().getView() != null
                && ((ListView) shown().getView().findViewById(R.id.lvJoining)).getAdapter() != null);
        assertFalse(main.isFinishing());
        assertEquals(7, ((ListView) shown().getView().findViewById(R.id.lvJoining)).getAdapter().getCount());
    }

    @Test
    public void verifyReferralRejectsAnEmptyOrUnknownCodeAndStoresAValidOne() throws Exception {
        String friend = signIn("fay").getString("refrell_code");
        signIn("vic");
        View v = open(R.id.nav_referral, FragmentVerifyReferral.class);
        EditText code = v.findViewById(R.id.editReferal);
        int dialogs = ShadowDialog.getShownDialogs().size();
        v.findViewById(R.id.btnVerify).performClick();
        assertEquals("Required Referral Code", code.getError().toString());
        // An empty field only sets an error on the EditText; the unchanged dialog count shows no
        // request was started.
        assertEquals("an empty code is not sent", dialogs, ShadowDialog.getShownDialogs().size());

        code.setText("NOSUCH");
        v.findViewById(R.id.btnVerify).performClick();
        waitFor(() -> "Invalid referral code".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown code leaves the stored referral status false; only a code the backend accepts
        // sets it.
        assertFalse(preferences.getPRE_ReferralStatus());

        code.setText(friend);
        v.findViewById(R.id.btnVerify).performClick();
        waitFor(() -> preferences.getPRE_ReferralStatus());
        assertEquals("Referral code applied", ShadowToast.getTextOfLatestToast());
    }

    private String sharedText() {
        // Takes the next intent the activity started; the share text sits inside the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareBuildsTheSignedInOrThePlainTextAndCopiesTheCode() throws Exception {
        String code = signIn("sam").getString("refrell_code");
        preferences.setPRE_GLogin(true);
        View v = open(R.id.nav_share, ShareFragment.class);
        v.findViewById(R.id.imgLogo).performClick();
        assertEquals(code, clipboard());
        v.findViewById(R.id.imgShare).performClick();
        String text = sharedText();
        assertTrue(text, text.startsWith(main.getString(R.string.share_content1_login) + "\n"));
        assertTrue(text, text.endsWith(main.getPackageName() + "\n\n Refer Code = " + code));

        preferences.setPRE_GLogin(false);
        // A second open builds a new MainActivity, so the share screen reads the cleared flag,
        // hides tvReferal and shares the plain text ending in the package name.
        View plain = open(R.id.nav_share, ShareFragment.class);
        assertEquals(View.GONE, plain.findViewById(R.id.tvReferal).getVisibility());
        plain.findViewById(R.id.imgShare).performClick();
        text = sharedText();
        assertTrue(text, text.startsWith(main.getString(R.string.share_content1_normal) + "\n"));
        assertTrue(text, text.endsWith(main.getPackageName()));
    }
}
