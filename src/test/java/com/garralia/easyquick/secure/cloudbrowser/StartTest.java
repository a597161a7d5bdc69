/*
 * Drives app start as the launcher does: SplashActivity's delayed first request, its choice
 * between the login and main screens, and its failure paths (update dialog, no network, refused
 * permission, unreachable backend). The helpers grant the phone-state permission, build the splash
 * and advance the main looper's clock by 500 ms. launchSplash also checks the manifest's launch
 * Intent and returns the next activity the splash starts. Tests that need other backend data or
 * none restart or stop the server and point InitAPI.MainUrl at the new port before the splash is
 * built.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.garralia.easyquick.secure.cloudbrowser.Activity.LoginWithGFActivity;
import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.garralia.easyquick.secure.cloudbrowser.Activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start job: MyApplication, then SplashActivity as the manifest launches it. */
public class StartTest extends AppTestCase {

    /** The splash screen waits half a second before its first request. */
    private static void afterSplashDelay() {
        // idleFor moves Robolectric's clock forward and runs the tasks that fall due, so a task
        // posted with a 500 ms delay runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Starts the splash screen with the phone state granted and lets its delay pass. */
    private static SplashActivity startSplash() {
        // Granted before building, so the splash goes straight to its request; without it the
        // permission path tested below runs instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        afterSplashDelay();
        return splash;
    }

    private Intent launchSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The package manager resolves the launcher activity from the manifest, so the test fails
        // if the manifest stops launching SplashActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        afterSplashDelay();
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so the lambda keeps the first
        // non-null one in the array; a lambda cannot assign a local variable.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void freshInstallFetchesAdsAndOpensLogin() throws Exception {
        // With no stored token, the splash fetches the ad ids and opens login; both ids are the
        // seed's values.
        Intent next = launchSplash();
        assertEquals(LoginWithGFActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("test-g-banner-1", preferences.getPRE_G_Banner1());
        assertEquals("test-g-video", preferences.getPRE_Video_Google());
    }

    @Test
    public void storedTokenFetchesBalanceAndOpensMain() throws Exception {
        signIn("start-user");
        Intent next = launchSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Balance, click limit, impression seconds and the five categories all come from the
        // seeded backend once a token is present.
        assertEquals("0.00", preferences.getPRE_Balance());
        assertEquals("3", preferences.getPRE_G_MaxClick());
        assertEquals("10", preferences.getPRE_ImapressionSecound());
        assertEquals(5, Utils.arrayListCategory.size());

        // Cleared values must come back from MyApplication.getData called on its own, outside the
        // splash.
        preferences.setPRE_ImapressionSecound("");
        Utils.arrayListCategory.clear();
        MyApplication.getData();
        waitFor(() -> preferences.getPRE_ImapressionSecound().equals("10"));
        assertEquals(5, Utils.arrayListCategory.size());
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // Runs once for a hard update and once for a soft one.
        for (String hard : new String[]{"true", "false"}) {
            server.stop();
            Path seed = Files.createTempFile("seed", ".json");
            // The seed text is edited by exact string replacement, so it depends on the seed's
            // spacing. If a pattern does not match, the version stays 1, no dialog appears and the
            // wait fails.
            Files.write(seed, new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), "UTF-8")
                    .replace("\"version_code\": \"1\"", "\"version_code\": \"2\"")
                    .replace("\"isHardUpdate\": \"false\"", "\"isHardUpdate\": \"" + hard + "\"").getBytes("UTF-8"));
            server = BackendServer.start(0, seed);
            InitAPI.MainUrl = "http://127.0.0.1:" + server.port() + "/";
            InitAPI.getAllAPI();
            // Clears the previous iteration's dialog, so the wait sees the new one.
            ShadowDialog.reset();
            startSplash();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View cancel = dialog.findViewById(R.id.btnCancel);
            // Cancel is enabled only for a soft update: true → disabled, false → enabled.
            assertEquals(hard.equals("false"), cancel.isEnabled());
            // While the update dialog is up, the splash starts no other screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void offlineShowsConnectionMessage() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the splash's connectivity check.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = startSplash();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        // The splash stays open and starts nothing, leaving the user on the message.
        assertFalse(splash.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    @Test
    public void phoneStatePermissionAskedAgainUntilRefusedForGoodThenOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String phone = Manifest.permission.READ_PHONE_STATE;
        // Builds the result the system returns for a refused permission request.
        // internalCallDispatchActivityResult delivers it with the requestPermissions marker and
        // request code 100, as a dialog's answer would arrive.
        Intent denied = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{phone})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        for (boolean askAgain : new boolean[]{true, false}) { // then denied with "don't ask again"
            // Rationale true means the user may be asked again; false matches a refusal with
            // "don't ask again".
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(phone, askAgain);
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            shadowOf(splash).internalCallDispatchActivityResult("@android:requestPermissions:", 100, Activity.RESULT_OK, denied);
            // A new recorded request means the splash asked again. For true it must differ from
            // the one before the answer; for false it must be the same.
            assertEquals(askAgain, asked != shadowOf(splash).getLastRequestedPermission());
        }
        // After the final refusal the splash carries on: its delay passes and login opens without
        // the permission.
        afterSplashDelay();
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity(); // the permission requests come first
            // Started activities are taken one at a time until the login Intent turns up.
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(LoginWithGFActivity.class.getName());
        });
        // With no phone-state permission, the stored IMEI is "0".
        assertEquals("0", preferences.getPRE_Imei());
    }

    @Test
    public void unreachableBackendShowsConnectionMessage() throws Exception {
        for (boolean signedIn : new boolean[]{false, true}) { // getAds, then GetBalance
            if (signedIn) signIn("away");
            // A stopped server makes each request fail; the toast is reset so the wait sees only
            // this iteration's message.
            server.stop();
            ShadowToast.reset();
            startSplash();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
            // Restarted so the signed-in iteration and the later tests have a backend.
            startBackend();
        }
    }
}
