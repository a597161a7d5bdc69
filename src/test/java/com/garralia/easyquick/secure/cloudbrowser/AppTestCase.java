package com.garralia.easyquick.secure.cloudbrowser;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.android.volley.RequestQueue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in for each test and points InitAPI at it; helpers to sign in and wait. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected BackendServer server;
    protected Preferences preferences;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, so the real one must be read back through
        // port().
        server = BackendServer.start(0);
        // MainUrl is set before getAllAPI runs, so everything it reads from MainUrl points at this
        // test's server.
        InitAPI.MainUrl = "http://127.0.0.1:" + server.port() + "/";
        InitAPI.getAllAPI();
        preferences = MyApplication.preferences;
        // These lists are static and outlive a test. LoginTest waits for exactly five categories,
        // which extra leftover entries would stop.
        Utils.arrayListCategory.clear();
        Utils.arrayListKeywords.clear();
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
    }

    /** Signs a new Google user in on the backend and stores its token and id as the login screen does. */
    protected JSONObject signIn(String loginId) throws Exception {
        JSONObject data = http("POST", "Login", "type=google&login_id=" + loginId
                + "&name=User+" + loginId + "&email=" + loginId + "%40mail.test").getJSONObject("data");
        // The token is stored before returning, because every later http() call sends it.
        preferences.setPRE_Token(data.getString("token"));
        preferences.setPRE_Id(data.getString("id"));
        preferences.setPRE_Referral(data.getString("refrell_code"));
        preferences.setPRE_Name(data.getString("user_name"));
        return data;
    }

    /** Calls the backend directly with the stored token; body is form-encoded or null. */
    protected JSONObject http(String method, String endpoint, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(InitAPI.MainUrl + endpoint).openConnection();
        c.setRequestMethod(method);
        // The token is read on each call, so a test that changes it in preferences changes the
        // next request too.
        c.setRequestProperty("Authorization", "Bearer " + preferences.getPRE_Token());
        if (body != null) {
            // Only a request with a body opens the output stream, so a GET sends none.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for an HTTP error status, so a refused call fails the test instead
        // of returning JSON.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Stores the backend's ad unit ids (getAds) as the splash screen does. */
    protected void storeAdIds() throws Exception {
        Utils.putInArray(http("GET", "getAds", null).getJSONObject("data"));
    }

    /** Waits until the activity's list (R.id.listView) shows the given number of rows, and returns it. */
    protected ListView waitForRows(final Activity activity, final int rows) throws Exception {
        waitFor(() -> {
            ListView list = activity.findViewById(R.id.listView);
            // The list or its adapter may not exist yet. The count must match exactly, so a partly
            // filled list does not pass.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows;
        });
        return activity.findViewById(R.id.listView);
    }

    /** The message of the latest AlertDialog, or null while none has shown. */
    protected static String latestDialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a dialog with no message into "null" rather than throwing.
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /**
     * Shows the screens one after the other in the activity's content frame, each left before the answer to
     * its request for url can arrive, and returns once that many answers have come (or been dropped).
     */
    protected void showInTurn(FragmentActivity activity, String url, int answers, Fragment... screens) throws Exception {
        // An atomic counter lets the listener lambda update a captured value.
        AtomicInteger finished = new AtomicInteger();
        RequestQueue.RequestFinishedListener<Object> count = r -> {
            // Only requests with exactly this url are counted. Other screens' requests are
            // ignored.
            if (r.getUrl().equals(url)) finished.incrementAndGet();
        };
        // The listener is registered before any screen shows, so no answer is missed.
        AppSingleton.getInstance(activity).getRequestQueue().addRequestFinishedListener(count);
        for (Fragment screen : screens) {
            // commitNow makes each replace happen at once, so a screen is gone before the looper
            // can deliver its answer.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, screen).commitNow();
        }
        try {
            // This waits for an exact count. Getting more answers than expected ends in a timeout.
            waitFor(() -> finished.get() == answers);
        } finally {
            // The request queue is shared through AppSingleton, so the listener is removed even on
            // a timeout to keep it out of later tests.
            AppSingleton.getInstance(activity).getRequestQueue().removeRequestFinishedListener(count);
        }
    }

    /** Runs the main looper (where Volley answers arrive) until the condition holds, for up to 10 s. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds of 20 ms sleep make up the 10 s limit.
        for (int i = 0; i < 500; i++) {
            // idle runs the queued main-thread work; the sleep gives network threads time to
            // answer.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for the app");
    }
}
