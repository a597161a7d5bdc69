/*
 * Runs the notification features against the local backend: the list screen opened from the
 * navigation drawer, and push messages handed to MyFirebaseMessagingService that become system
 * notifications. openNotifications builds MainActivity and returns the list view. message builds a
 * RemoteMessage from a Bundle. posted reads back what reached the shadowed NotificationManager.
 * deliverOffMainThread runs one delivery on a worker thread. The static Utils flags that pick
 * which screen a notification opens are shared between tests, so resetFlags clears them before
 * each one. The server, signIn and waitFor come from the AppTestCase base class.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.NotificationFragment;
import com.garralia.easyquick.secure.cloudbrowser.Fragment.NotificationFragment.NotificationAdapter;
import com.garralia.easyquick.secure.cloudbrowser.Notification.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notifications: the list screen from the drawer, and push messages turned into system notifications. */
public class NotificationTest extends AppTestCase {
    /**
     * JUnit gives each test a fresh directory here and deletes it afterwards; the list test writes
     * its enlarged seed into it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Utils flags are static, so one test's message would otherwise carry its flag into the next
     * test's assertions.
     */
    @Before
    public void resetFlags() {
        Utils.isNotificationFragmentOpen = false;
        Utils.isHelpAndSupportFragmentOpen = false;
    }

    /**
     * Builds MainActivity through its whole lifecycle and selects the drawer's notification item
     * as a tap would. The list's adapter may still be unset when this returns, so callers wait for
     * it separately.
     */
    private RecyclerView openNotifications() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navView = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(navView.getMenu().findItem(R.id.nav_notification));
        // The fragment transaction need not have run when onNavigationItemSelected returns, so the
        // view is read only once the wait sees it.
        waitFor(() -> main.findViewById(R.id.recyclerview) != null);
        return main.findViewById(R.id.recyclerview);
    }

    @Test
    public void listShowsEachTypeWithAnAdRowAfterEveryThird() throws Exception {
        // The backend restarts from a seed with the three seeded notifications three times over.
        Path dir = temp.getRoot().toPath();
        // The seed is parsed as one JSON object so its "notifications" array can be replaced while
        // every other key stays as seeded.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray nine = new JsonArray();
        // The same three seeded entries are appended three times, giving nine items in seed order:
        // 0,1,2,0,1,2,0,1,2.
        for (int i = 0; i < 3; i++) nine.addAll(seed.getAsJsonArray("notifications"));
        seed.add("notifications", nine);
        // The new seed sits beside a files directory holding sample.png, so the restarted server
        // can still serve the picture that the image notification names.
        Files.write(dir.resolve("seed.json"), seed.toString().getBytes(StandardCharsets.UTF_8));
        Files.createDirectory(dir.resolve("files"));
        Files.copy(Paths.get("stubs/backend/files/sample.png"), dir.resolve("files/sample.png"));
        // Port 0 lets the system pick a free port. MainUrl is then pointed at it, and getAllAPI
        // runs again after the change.
        server.stop();
        server = BackendServer.start(0, dir.resolve("seed.json"));
        InitAPI.MainUrl = "http://127.0.0.1:" + server.port() + "/";
        InitAPI.getAllAPI();
        signIn("n1");

        RecyclerView list = openNotifications();
        waitFor(() -> list.getAdapter() != null);
        NotificationAdapter adapter = (NotificationAdapter) list.getAdapter();
        // Nine notifications plus one ad row after each full group of three before the end: 3 + ad
        // + 3 + ad + 3 gives 11. No ad follows the last group.
        assertEquals(11, adapter.getItemCount());
        // View type 0 marks the ad rows at adapter positions 3 and 7; every other position is a
        // notification card, type 1.
        for (int i = 0; i < 11; i++) assertEquals("row " + i, i == 3 || i == 7 ? 0 : 1, adapter.getItemViewType(i));

        // One holder bound row after row, as recycling does: each row shows only its own views.
        NotificationAdapter.MyViewHolder row = adapter.createViewHolder(list, 1);
        // Position 0 is the first seeded entry, a text notification: title and message are set,
        // and of the optional views only txtMsg is shown.
        adapter.bindViewHolder(row, 0);
        assertEquals("Welcome", row.txtTitle.getText().toString());
        assertEquals("Do your daily tasks to earn.", row.txtMsg.getText().toString());
        assertVisible(row, R.id.txtMsg);
        // Position 1 is the image entry, so the message hides and the image with its progress bar
        // shows; assertVisible catches anything left from the previous bind.
        adapter.bindViewHolder(row, 1);
        assertVisible(row, R.id.img, R.id.progressBar1);
        adapter.bindViewHolder(row, 2);
        assertVisible(row, R.id.imgVideo, R.id.imgPlay, R.id.progressBarV);
        // The shadow application records started activities, so the video tap's Intent can be read
        // back without any activity running.
        row.imgVideo.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://video.example/watch?v=howto1", open.getDataString());
        // A type-1 holder bound at an ad position shows the native ad container and hides the
        // card. The next bind, at position 4 (the text entry again), must reverse both.
        adapter.bindViewHolder(row, 3);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.linearNative).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.cardView).getVisibility());
        adapter.bindViewHolder(row, 4);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.linearNative).getVisibility());
        assertVisible(row, R.id.txtMsg);

        // On screen, the image row loads the backend's picture and then hides its progress bar.
        waitFor(() -> {
            RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(1);
            return shown != null && ((ImageView) shown.itemView.findViewById(R.id.img)).getDrawable() != null
                    && shown.itemView.findViewById(R.id.progressBar1).getVisibility() == View.GONE;
        });
    }

    /** Of the card's optional views, exactly the given ones are visible. */
    private static void assertVisible(RecyclerView.ViewHolder row, int... ids) {
        // The six views a card can show or hide. Each one not in ids must be GONE and each one in
        // ids VISIBLE, so a view left visible by an earlier bind fails here.
        int[] optional = {R.id.txtMsg, R.id.img, R.id.progressBar1, R.id.imgVideo, R.id.imgPlay, R.id.progressBarV};
        for (int id : optional) {
            boolean wanted = false;
            // OR over all wanted ids; a repeated id changes nothing.
            for (int w : ids) wanted |= w == id;
            if (!wanted) assertEquals(View.GONE, row.itemView.findViewById(id).getVisibility());
            else assertEquals(View.VISIBLE, row.itemView.findViewById(id).getVisibility());
        }
    }

    @Test
    public void flagFalseShowsTheNoDataPanel() throws Exception {
        RecyclerView list = openNotifications(); // nobody signed in: the backend answers flag "false"
        // The no-data panel is looked up from the list's parent, which holds the list and the
        // panel.
        View root = (View) list.getParent();
        // Once the panel is visible, the list must be hidden, so the two never show together.
        waitFor(() -> root.findViewById(R.id.linearNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Builds the message from plain data keys, as a data message arrives. A null type stores a
     * null string, which the untyped-message test relies on.
     */
    private static RemoteMessage message(String type, String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender-1");
        bundle.putString("type", type);
        bundle.putString("title", title);
        bundle.putString("body", body);
        return new RemoteMessage(bundle);
    }

    /**
     * Two NotificationFragments are shown one after the other while the first one's request may
     * still be pending.
     */
    @Test
    public void aListLeftBeforeItsAnswerLeavesTheNextOneAlone() throws Exception {
        signIn("n3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showInTurn(main, InitAPI.Notification, 2, new NotificationFragment(), new NotificationFragment());
        RecyclerView list = main.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null);
        // One decoration and the three seeded items: a second decoration or other data would mean
        // the replaced fragment's answer reached this list.
        assertEquals(1, list.getItemDecorationCount());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * Re-reads the shadow's full list on each call, so sizes count every notification posted so
     * far in the test.
     */
    private static List<Notification> posted() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void dataMessagePostsItsNotificationAndFlagsItsScreen() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("text", "Bonus", "Double credit today"));
        assertEquals(1, posted().size());
        Notification n = posted().get(0);
        assertEquals("Bonus", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Double credit today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent exposes the Intent wrapped in the PendingIntent, here checked to target
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(Utils.isNotificationFragmentOpen);
        assertFalse(Utils.isHelpAndSupportFragmentOpen);

        // Cleared first, so the second message's effect on this flag is visible: a HelpSupport
        // message sets only the help flag.
        Utils.isNotificationFragmentOpen = false;
        service.onMessageReceived(message("HelpSupport", "Support", "Your question is answered"));
        // Two notifications means the second was posted alongside the first rather than replacing
        // it.
        assertEquals(2, posted().size());
        assertTrue(Utils.isHelpAndSupportFragmentOpen);
        assertFalse(Utils.isNotificationFragmentOpen);
    }

    @Test
    public void aMessageWithoutATypeIsPostedAndEachNotificationOpensTheApp() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A message with no type is handled like a text one: it sets the notification-screen flag.
        service.onMessageReceived(message(null, "Hello", "No type"));
        assertTrue(Utils.isNotificationFragmentOpen);
        service.onMessageReceived(message("text", "Bonus", "Double credit today"));
        assertEquals(2, posted().size());
        // PendingIntent.send throws CanceledException for a cancelled intent, which fails the test
        // through its throws clause.
        for (Notification n : posted()) n.contentIntent.send(); // a used one does not cancel the other
    }

    @Test
    public void imageMessagePostsTheServedPicture() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // For an image message the body is the file name that the backend serves, and the picture
        // is fetched before posting.
        deliverOffMainThread(service, message("image", "New look", "sample.png"));
        assertEquals(1, posted().size());
        Notification n = posted().get(0);
        assertEquals("New look", n.extras.getString(Notification.EXTRA_TITLE));
        // The big-picture template and a non-null picture extra show that the downloaded bitmap
        // reached the notification.
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));

        // A picture the backend does not have: the download fails and nothing more is posted.
        deliverOffMainThread(service, message("image", "Gone", "missing.png"));
        // The count stays at one: a failed download posts no notification.
        assertEquals(1, posted().size());
    }

    /** Picasso's get() refuses the main thread, as Firebase hands messages over on a worker. */
    private static void deliverOffMainThread(MyFirebaseMessagingService service, RemoteMessage msg) throws Exception {
        // A one-element array lets the lambda hand back a failure. join() makes the worker's write
        // visible here before it is read.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                service.onMessageReceived(msg);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        worker.join();
        // The worker's failure is rethrown on the test thread with its cause, since an uncaught
        // exception on another thread would not fail the test.
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }
}
