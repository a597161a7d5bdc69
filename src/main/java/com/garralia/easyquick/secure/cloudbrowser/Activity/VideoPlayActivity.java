/*
 * Plays one video from the url and name passed in the starting intent, and lets the user download
 * it to the public Downloads folder, follow or cancel that download, delete the saved copy and
 * share it. The DownloadManager id is kept in video_download_id and is also stored under the video
 * name with Utils.putLong, so check_isDownload can pick up a finished or running download when the
 * screen is opened again. A background DownloadThread polls that id and posts progress to the UI
 * thread. Download, cancel, delete and share all find the saved file through getVideoFile, which
 * maps the name to Downloads/name.mp4.
 */
package com.garralia.easyquick.secure.cloudbrowser.Activity;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivityVideoPlayBinding;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.io.File;
import java.io.IOException;

public class VideoPlayActivity extends AppCompatActivity {

    ActivityVideoPlayBinding binding;
    DownloadManager downloadManager;
    /**
     * Both come from the intent extras; name is also the key for the stored download id and the
     * base of the saved file name.
     */
    String url="",name="";
    boolean flag;
    private MediaController mediaControls;
    /**
     * Layout params the video view had before the last switch to landscape, put back when it
     * returns to portrait.
     */
    private RelativeLayout.LayoutParams paramsNotFullscreen;
    private ProgressDialog progressDialog;
    private int position = 0;
    /**
     * 0 means no download is being tracked. The polling thread stops when it reads 0, and
     * cancelling resets the id to 0. Volatile, so the polling thread sees a cancel made on the main
     * thread.
     */
    volatile long video_download_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(VideoPlayActivity.this,R.layout.activity_video_play);

        downloadManager=(DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
        // Setup runs only when the intent carries extras; without them nothing is bound and url
        // and name keep their empty defaults.
        if (getIntent().getExtras()!=null)
        {
            url=getIntent().getStringExtra("url");
            name=getIntent().getStringExtra("name");
            flag=getIntent().getBooleanExtra("flag",false);
            Log.e("url",url);
            Utils.showNativeBannerFB(VideoPlayActivity.this,binding.linearBanner);
            Utils.loadInterstitialGoogle(VideoPlayActivity.this,0);
            // Runs after downloadManager is set, because it queries it; it loads video_download_id
            // for this name and may start the progress thread before the user taps anything.
            check_isDownload();
            binding.txtName.setText(name);
            setupVideoView();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The current params are saved first so the portrait branch can restore them; the new
            // params are built from them, so the saved object itself is not changed.
            paramsNotFullscreen = (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(paramsNotFullscreen);
            params.setMargins(0, 0, 0, 0);
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.videoView.setLayoutParams(params);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && paramsNotFullscreen != null) {
            // Null when the activity started in landscape: the layout's own params stay.
            binding.videoView.setLayoutParams(paramsNotFullscreen);
        }
    }


    /**
     * Playback starts as soon as the player reports prepared; at the end the player is paused, its
     * controls hidden, rewound to 0 and restart is called.
     */
    private void setupVideoView() {
        binding.videoView.showControls();
        binding.videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                binding.videoView.start();
            }
        });

        binding.videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                binding.videoView.pause();
                binding.videoView.getVideoControls().hide();
                binding.videoView.seekTo(0);
                binding.videoView.restart();
            }
        });

        binding.videoView.setVideoURI(Uri.parse(url));
    }

    /**
     * Dispatches taps by view id: the five app buttons share the saved file with one named
     * package, share_other lets the system pick the target, and the last two start or cancel the
     * download. Ids not listed are ignored.
     */
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.whatsapp_share:
                set_Status_All("com.whatsapp");
                break;
            case R.id.hike_share:
                set_Status_All("com.bsb.hike");
                break;
            case R.id.twiter_share:
                set_Status_All("com.twitter.android");
                break;
            case R.id.instagram_share:
                set_Status_All("com.instagram.android");
                break;
            case R.id.face_share:
                set_Status_All("com.facebook.katana");
                break;
            case R.id.share_other:
                share_all();
                break;
            case R.id.download_layout:
                download_Video();
                break;
            case R.id.btn_cancel_download:
                cancel_Download();
                break;
        }
    }

    /**
     * Starts a download only with write permission, a path that stays inside Downloads and no file
     * already at that path. The enqueued id is stored under the video name before the progress
     * thread starts, so reopening the screen finds the same download. Any exception while building
     * or enqueuing the request ends in the same toast.
     */
    void download_Video()
    {
        if (check_write_Permission())
        {
            File videoFile = getVideoFile();
            if (videoFile == null) {
                Toast.makeText(VideoPlayActivity.this, "Not able to download", Toast.LENGTH_SHORT).show();
                return;
            }
            if (videoFile.exists()) {
                Toast.makeText(VideoPlayActivity.this, "This Video Already Downloaded",Toast.LENGTH_SHORT).show();
                return;
            }
            try{
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setDescription(name);
                request.setTitle(name);
                // Creates Downloads if absent; the destination below is the same name.mp4 path
                // that getVideoFile builds, which is how the exists test and the share methods
                // find this download.
                new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).toString()).mkdirs();

                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,name+".mp4");
                request.allowScanningByMediaScanner();

                video_download_id = downloadManager.enqueue(request);

                Utils.putLong(name, video_download_id, VideoPlayActivity.this);

                start_Download_Progress();
            }
            catch (Exception e)
            {
                Toast.makeText(VideoPlayActivity.this, "Not able to download", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Swaps the download button and label for the progress bar and starts one polling thread; each
     * call starts another thread.
     */
    void start_Download_Progress()
    {
        binding.btnDownload.setVisibility(View.GONE);
        binding.txtDownload.setVisibility(View.GONE);
        binding.progresslinearlayout.setVisibility(View.VISIBLE);
        new Thread(new DownloadThread()).start();
    }
    /**
     * Polls DownloadManager until the status is SUCCESSFUL or FAILED. It exits early when the id is
     * 0, the query returns null or the download is no longer listed.
     */
    class DownloadThread implements Runnable{
        @Override
        public void run() {
            boolean downloading = true;
            while (downloading) {
                DownloadManager.Query q = new DownloadManager.Query();
                // The id is read again each round, so a cancel on the main thread that sets it to
                // 0 ends the loop at the check below.
                q.setFilterById(video_download_id);

                Cursor cursor = downloadManager.query(q);
                if (video_download_id == 0) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    return;
                }
                if (cursor == null) {
                    return;
                }
                // An empty cursor means DownloadManager no longer lists the id, for example after
                // remove, so the thread stops.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return;
                }

                try {
                    int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // The loop ends after this round on SUCCESSFUL or FAILED; a FAILED download
                    // still gets one last UI update from the numbers below.
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                    }

                    // 100l makes the multiply long, so large files don't overflow int: 30,000,000
                    // of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50. A total of 0
                    // makes the division throw, and the empty catch skips the UI update for that
                    // round.
                    final int dl_progress = (int) ((bytes_downloaded * 100l) / bytes_total);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.downloadProgress.setProgress(dl_progress);
                            binding.txtProgress.setText(dl_progress+" %");

                            // Only a value of 100 or more switches to the downloaded state; until
                            // then the progress bar stays shown.
                            if (dl_progress>=100)
                            {
                                binding.btnDownload.setImageResource(R.mipmap.ic_downloaded);
                                binding.btnDownload.setVisibility(View.VISIBLE);
                                binding.txtDownload.setText("Downloaded");
                                binding.txtDownload.setVisibility(View.VISIBLE);
                                binding.progresslinearlayout.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                catch (Exception e)
                {

                }
                cursor.close();
            }
        }
    }
    /**
     * Returns Downloads/name.mp4 only when its canonical path stays inside Downloads, so a name
     * like "../x" resolves to the parent folder and gives null. An IOException while resolving
     * also gives null, and callers treat null as unable to download or as not yet downloaded.
     */
    private File getVideoFile()
    {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir.toString() + "/" + name + ".mp4");
        try {
            String base = dir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * On API 23 and up without the permission, it asks for it and returns false, so the current
     * tap starts nothing; below API 23 it always returns true.
     */
    boolean check_write_Permission()
    {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(VideoPlayActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
            else {
                return true;
            }
        }
        return true;
    }

    /**
     * Reads the stored id for this name, and only a positive id is queried. A successful download
     * shows the downloaded state only if the file is still on disk, a running or paused one
     * restarts the progress thread, and any other status leaves the default UI. If the row is
     * gone, moveToFirst fails and getInt throws, which the empty catch absorbs.
     */
    private void check_isDownload()
    {
        video_download_id= Utils.getLong(name,VideoPlayActivity.this);

        if (video_download_id>0) {
            DownloadManager.Query q = new DownloadManager.Query();
            q.setFilterById(video_download_id);

            Cursor cursor = downloadManager.query(q);
            cursor.moveToFirst();
            try {
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    File videoFile = getVideoFile();
                    if (videoFile != null && videoFile.exists()) {
                        binding.btnDownload.setImageResource(R.mipmap.ic_downloaded);
                        binding.btnDownload.setVisibility(View.VISIBLE);
                        binding.txtDownload.setText("Downloaded");
                        binding.txtDownload.setVisibility(View.VISIBLE);
                        binding.progresslinearlayout.setVisibility(View.GONE);
                    }

                }
                else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_RUNNING || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_PAUSED)
                {
                    start_Download_Progress();
                }
            }
            catch (Exception e)
            {

            }
            cursor.close();
        }
    }

    /**
     * With a tracked id, a finished download only shows a message, while a running or paused one
     * is removed and its stored id reset to 0; one that is no longer listed is left alone. Without a
     * tracked id, the local file is deleted instead.
     */
    void cancel_Download()
    {
        if (video_download_id>0)
        {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(video_download_id);

            Cursor cursor = downloadManager.query(query);
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }

            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {

                Toast.makeText(VideoPlayActivity.this, "Sry Video Downloaded", Toast.LENGTH_SHORT).show();
            }
            else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_RUNNING || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_PAUSED) {

                // The id is cleared before remove, so the polling thread reads 0 on its next round
                // and exits; the stored value is set to 0 so check_isDownload skips this name next
                // time.
                long download = video_download_id;
                video_download_id = 0;
                Utils.putLong(name,0,VideoPlayActivity.this);
                downloadManager.remove(download);
                Toast.makeText(VideoPlayActivity.this, "Video Download Canceled", Toast.LENGTH_SHORT).show();

                binding.btnDownload.setImageResource(R.mipmap.ic_download);
                binding.txtDownload.setText("Download");
                binding.btnDownload.setVisibility(View.VISIBLE);
                binding.progresslinearlayout.setVisibility(View.GONE);
                binding.txtDownload.setVisibility(View.VISIBLE);
            }
            cursor.close();
        }
        else
        {
            DeleteFile();
        }
    }

    /**
     * Deletes the saved copy only when getVideoFile gives an existing file; no message or UI
     * change follows either way.
     */
    void DeleteFile()
    {
        File file = getVideoFile();

        if (file != null && file.exists()) {
            file.delete();
            return;
        }
    }

    /**
     * Shares the saved file with the one app given by package name. Above API 21 the file goes
     * through a FileProvider with authority packageName + ".fileprovider", with read permission
     * granted to the receiver; on 21 and below a plain file URI is used. If no activity in that
     * package handles the send, startActivity throws and the toast is shown.
     */
    void set_Status_All(String packageName)
    {
        File file = getVideoFile();

        if (file != null && file.exists()) {

            Uri uri;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }


            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setPackage(packageName);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, name);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sharingIntent.setType("video/*");
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(sharingIntent);
            }catch (Exception e){
                Toast.makeText(VideoPlayActivity.this, "Please make sure the shared app is installed or not?", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(VideoPlayActivity.this,"VIdeo Not Yet Downloaded",Toast.LENGTH_LONG).show();
        }
    }
    void share_all()
    {
        File file = getVideoFile();

        if (file != null && file.exists()) {

            Uri uri;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }

            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, name);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sharingIntent.setType("video/*");
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(sharingIntent);
            } catch (ActivityNotFoundException e) {
            }
        }
        else
        {
            Toast.makeText(VideoPlayActivity.this,"Video Not yet Downloaded",Toast.LENGTH_LONG).show();
        }
    }
}
