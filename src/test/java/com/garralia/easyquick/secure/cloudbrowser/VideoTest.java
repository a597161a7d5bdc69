/*
 * Checks the video section: category tiles filled from Utils.arrayListCategory,
 * RecyclerViewAdapter's rows with their ad slots and bottom callbacks, and VideoPlayActivity's
 * playback, orientation handling and DownloadManager-backed download, cancel and share. A custom
 * DownloadManager shadow answers query with status and byte counts from each request's shadow, and
 * counts every query so a test can tell when the app's polling has stopped. Before each test a
 * throwaway download uses up the first id, and external storage is set to the directory that holds
 * the public Downloads folder. Tests on the player build it from an Intent with the url, name and
 * flag extras, as a row's play tap sends them.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.garralia.easyquick.secure.cloudbrowser.Activity.VideoPlayActivity;
import com.garralia.easyquick.secure.cloudbrowser.Adapter.RecyclerViewAdapter;
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelVideo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Categories, video rows and the video player. */
@Config(shadows = VideoTest.ShadowDownloads.class)
public class VideoTest extends AppTestCase {

    /** Robolectric's download cursor answers getInt only for the status; this one also gives the byte counts. */
    @Implements(DownloadManager.class)
    public static class ShadowDownloads extends ShadowDownloadManager {
        /**
         * Static and atomic: it is bumped from whatever thread runs the app's polling, and
         * waitForPollingToEnd reads it from the test thread.
         */
        static final AtomicInteger queries = new AtomicInteger();

        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            queries.incrementAndGet();
            // One row per queried id with a request still present. A removed id is skipped, so a
            // vanished download yields an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_STATUS,
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES});
            // Shadow.extract exposes the ids the query was filtered by.
            for (long id : ((ShadowQuery) Shadow.extract(query)).getIds()) {
                DownloadManager.Request r = getRequest(id);
                if (r == null) continue;
                ShadowRequest s = shadowOf(r);
                // Status, bytes so far and total size are whatever the test last set on the
                // request's shadow.
                cursor.addRow(new Object[]{s.getStatus(), s.getBytesSoFar(), s.getTotalSize()});
            }
            return cursor;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** As on a device: download ids start at 1 (the app takes 0 for "none"), Downloads lies in external storage. */
    @Before
    public void deviceLikeStorage() {
        // The throwaway request takes the first id and is removed at once, so getRequestCount
        // starts at zero for the test.
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.remove(manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/0"))));
        // Points external storage at the parent of the public directories, so paths built from
        // either agree.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Selects the video item in the drawer; the idle runs the fragment transaction so the content
     * frame holds the new fragment's view.
     */
    private View showCategories() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navView = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(navView.getMenu().findItem(R.id.nav_video));
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    @Test
    public void categoriesShowFiveTilesAndATapSearchesItsKeyword() throws Exception {
        signIn("cat-1");
        // With a token, getData fills the five categories before the tiles are built.
        MyApplication.getData();
        waitFor(() -> Utils.arrayListCategory.size() == 5);
        View view = showCategories();
        assertEquals(Arrays.asList("Music", "Comedy", "Sports", "Cooking", "Travel"), Arrays.asList(text(view, R.id.txtCat1),
                text(view, R.id.txtCat2), text(view, R.id.txtCat3), text(view, R.id.txtCat4), text(view, R.id.txtCat5)));
        // The fifth tile's image loading shows that the tiles load their pictures.
        waitFor(() -> ((ImageView) view.findViewById(R.id.imgCat5)).getDrawable() != null);

        // Tapping the third tile, Sports, opens a web search whose query is that category's
        // keyword with spaces as "+".
        view.findViewById(R.id.imgCat3).performClick();
        Intent search = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("http://www.google.com/#q=sports+highlights", search.getDataString());
    }

    @Test
    public void withoutCategoriesTilesAreBlankAndTapsDoNothing() {
        // No sign-in and no getData, so the category list is empty.
        View view = showCategories();
        assertEquals("Category 1", text(view, R.id.txtCat1)); // the layout's own text
        view.findViewById(R.id.imgCat1).performClick();
        assertNull(shadowOf((Activity) view.getContext()).getNextStartedActivity());
    }

    @Test
    public void videoRowsBindPlayShowAdSlotsAndGrowAtTheBottom() throws Exception {
        // A plain Activity hosts the adapter alone, without MainActivity or the backend's video
        // list.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        ArrayList<ModelVideo> videos = new ArrayList<>();
        // Every row uses the backend's sample.png as its media URL, so thumbnails can load.
        for (int i = 0; i < 3; i++) videos.add(new ModelVideo("Clip " + i, InitAPI.MainUrl + "sample.png"));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(activity, videos, true);
        List<Integer> bottoms = new ArrayList<>();
        // The listener records each position reported as the bottom.
        adapter.setOnBottomReachedListener(bottoms::add);
        list.setAdapter(adapter);
        layOut(list);
        // A 20000-px list lays out all three rows, and reaching the last one, position 2, is
        // reported once.
        assertEquals(Arrays.asList(2), bottoms);

        View row1 = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Clip 1", text(row1, R.id.txtName));
        // The play icon shows once the thumbnail has loaded, and the processing image is hidden
        // then.
        waitFor(() -> row1.findViewById(R.id.imgPlay).getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) row1.findViewById(R.id.imgThumbnail)).getDrawable());
        assertEquals(View.GONE, row1.findViewById(R.id.imgProcess).getVisibility());
        // Play passes the row's URL, its name and a true flag to the player.
        row1.findViewById(R.id.imgPlay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(InitAPI.MainUrl + "sample.png", play.getStringExtra("url"));
        assertEquals("Clip 1", play.getStringExtra("name"));
        assertTrue(play.getBooleanExtra("flag", false));

        List<Integer> inserted = new ArrayList<>();
        // Records each inserted range as start then count.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.addAll(Arrays.asList(start, count));
            }
        });
        adapter.addItemMore(new ArrayList<>(Arrays.asList(new ModelVideo("Clip 3", "u3"), new ModelVideo("Clip 4", "u4"))));
        // Two rows appended after three: one range starting at 3 with count 2.
        assertEquals(Arrays.asList(3, 2), inserted);
        layOut(list);
        assertEquals("Clip 4", text(list.findViewHolderForAdapterPosition(4).itemView, R.id.txtName));
        // The new last row, position 4, is reported; position 2 is not reported again.
        assertEquals(Arrays.asList(2, 4), bottoms);
        for (int p = 0; p < 5; p++) { // ad slots every flagPos (2) rows, never on row 0
            // Positions 2 and 4 show the ad slot; 0, 1 and 3 hide it.
            int expected = p == 2 || p == 4 ? View.VISIBLE : View.GONE;
            assertEquals("row " + p, expected, list.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.linearNative).getVisibility());
        }
    }

    private static void layOut(RecyclerView list) {
        // Runs pending main-looper work, such as adapter notifications, before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 300×20000 size keeps every row in view, so each position has a bound holder
        // after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 20000);
    }

    private VideoPlayActivity player(String name) {
        Intent intent = new Intent(app, VideoPlayActivity.class).putExtra("url", InitAPI.MainUrl + "v.mp4")
                .putExtra("name", name).putExtra("flag", true);
        // setup runs create through resume, so the player has started playback setup when
        // returned.
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    @Test
    public void playerPlaysTheUrlAndLoopsAtTheEnd() {
        VideoPlayActivity activity = player("clip");
        // The library's VideoView holds the platform VideoView as its first child; its shadow
        // exposes the URI, listeners and state.
        android.widget.VideoView platform = (android.widget.VideoView)
                ((com.devbrackets.android.exomedia.ui.widget.VideoView) activity.findViewById(R.id.videoView)).getChildAt(0);
        ShadowVideoView video = shadowOf(platform);
        assertEquals(InitAPI.MainUrl + "v.mp4", video.getVideoURIString());
        // Firing the prepared callback makes the player start: state START.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // At 9000 ms the completion callback seeks back to 0 and starts again, which is the loop.
        platform.seekTo(9000);
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(0, platform.getCurrentPosition());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void playerStartedInLandscapeTurnsToPortrait() {
        // The player is built in landscape and has no flag extra.
        RuntimeEnvironment.setQualifiers("land");
        Intent intent = new Intent(app, VideoPlayActivity.class).putExtra("url", InitAPI.MainUrl + "v.mp4").putExtra("name", "clip");
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        View video = controller.get().findViewById(R.id.videoView);
        Configuration portrait = new Configuration(app.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        assertSame(video, controller.get().findViewById(R.id.videoView)); // the activity handles the turn itself
        // The same view keeps layout params after the turn, set by the activity's own handling.
        assertNotNull(video.getLayoutParams());
    }

    /** Waits until the download polling thread has stopped querying. */
    private static void waitForPollingToEnd() throws Exception {
        // Samples the query counter every 100 ms; an interval with no new query counts as stopped.
        // After 50 tries, about five seconds, the test fails.
        for (int i = 0; i < 50; i++) {
            int before = ShadowDownloads.queries.get();
            Thread.sleep(100);
            if (ShadowDownloads.queries.get() == before) return;
        }
        fail("the download is still polled");
    }

    @Test
    public void aFailedOrVanishedDownloadEndsThePollingAndCancelThenDoesNothing() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPlayActivity activity = player("clip");
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Download is clicked with the permission granted, so a request is enqueued. Its id is
        // stored under the video's name.
        activity.onClick(activity.findViewById(R.id.download_layout));
        ShadowDownloadManager.ShadowRequest state = shadowOf(shadowOf(manager).getRequest(Utils.getLong("clip", activity)));
        // A failed status with a known size must end the polling.
        state.setTotalSize(200);
        state.setStatus(DownloadManager.STATUS_FAILED);
        waitForPollingToEnd();

        activity.onClick(activity.findViewById(R.id.download_layout)); // the file never came: download again
        long id = Utils.getLong("clip", activity);
        manager.remove(id); // cleared from the system's list
        waitForPollingToEnd();
        // Cancel after the download vanished leaves the stored id as it was.
        activity.onClick(activity.findViewById(R.id.btn_cancel_download));
        assertEquals(id, Utils.getLong("clip", activity));
    }

    @Test
    public void downloadEnqueuesIntoDownloadsShowsProgressThenDownloaded() throws Exception {
        VideoPlayActivity activity = player("clip");
        View download = activity.findViewById(R.id.download_layout);
        activity.onClick(download); // no permission yet: asks for it only
        // The request holds this one permission.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onClick(download);

        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // One request: the first click, without permission, enqueued nothing.
        assertEquals(1, manager.getRequestCount());
        DownloadManager.Request request = manager.getRequest(Utils.getLong("clip", activity));
        // The file goes to the public Downloads directory, named after the name extra plus ".mp4".
        assertEquals(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "clip.mp4")),
                shadowOf(request).getDestination());
        // The progress row shows as soon as the request is queued.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progresslinearlayout).getVisibility());

        ShadowDownloadManager.ShadowRequest state = shadowOf(request);
        shadowOf(Looper.getMainLooper()).idle();
        // 80 of 200 bytes is 40 %.
        state.setTotalSize(200);
        state.setBytesSoFar(80);
        state.setStatus(DownloadManager.STATUS_RUNNING);
        // the app polls without a pause: run its posted updates one by one, not until the queue is empty
        for (int i = 0; i < 1000 && !text(activity, R.id.txt_progress).equals("40 %"); i++) {
            // When the queue is empty, the test sleeps so the polling thread can post more;
            // otherwise it runs one task. It stops at the expected text or after 1000 rounds.
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("40 %", text(activity, R.id.txt_progress));
        // The bar holds the same percentage as an integer: 40.
        assertEquals(40, ((ProgressBar) activity.findViewById(R.id.download_progress)).getProgress());
        state.setBytesSoFar(200);
        // A successful status must swap the progress row for the "Downloaded" label.
        state.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        waitFor(() -> text(activity, R.id.txt_download).equals("Downloaded"));
        assertEquals(View.GONE, activity.findViewById(R.id.progresslinearlayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_download).getVisibility());
    }

    @Test
    public void cancelRemovesARunningDownload() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPlayActivity activity = player("clip");
        activity.onClick(activity.findViewById(R.id.download_layout));
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Marked running so cancel acts on a download in progress.
        shadowOf(shadowOf(manager).getRequest(Utils.getLong("clip", activity))).setStatus(DownloadManager.STATUS_RUNNING);

        activity.onClick(activity.findViewById(R.id.btn_cancel_download));
        // Cancel removes the request and resets the stored id to 0, and the UI returns to its
        // "Download" state.
        assertEquals(0, shadowOf(manager).getRequestCount());
        assertEquals(0, Utils.getLong("clip", activity));
        assertEquals("Video Download Canceled", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progresslinearlayout).getVisibility());
        assertEquals("Download", text(activity, R.id.txt_download));
    }

    @Test
    public void aDownloadedFileIsNotFetchedAgainAndShareSendsItsContentUri() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // The file is created beforehand; createNewFile returns true only if it did not exist yet.
        assertTrue(new File(dir, "clip.mp4").createNewFile());
        VideoPlayActivity activity = player("clip");

        activity.onClick(activity.findViewById(R.id.download_layout));
        assertEquals("This Video Already Downloaded", ShadowToast.getTextOfLatestToast());
        // An existing file is reported by a toast and nothing is enqueued.
        assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        // Share sends ACTION_SEND to the one package set on the Intent.
        activity.onClick(activity.findViewById(R.id.whatsapp_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        // The stream is a content Uri from the app's FileProvider authority, with a read grant so
        // the receiving app can open the file.
        assertEquals(Uri.parse("content://" + app.getPackageName() + ".fileprovider/download/clip.mp4"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
