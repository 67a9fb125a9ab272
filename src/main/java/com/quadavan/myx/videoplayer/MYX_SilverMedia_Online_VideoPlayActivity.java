/*
 * Plays one online video whose address arrives in the "name" intent extra and offers ways to save,
 * like or share it. A background loader fetches a JSON list from the "videolisturl" extra into
 * videoItems, and once it finishes the horizontal list below the player is built from it. Tapping
 * an item restarts this same screen with that item's address and the same list address. Save, like
 * and the generic share go through handleAction, which hands the download to VideoDownloadTask.
 * The three app-specific share buttons each run their own AsyncTask, which downloads with
 * downloadFile and, after a timed progress bar fills, sends the file to one fixed app package.
 * Every download and share path takes the file name as the text after the last '/' of the "name"
 * extra, so that extra must be present.
 */
package com.quadavan.myx.videoplayer;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.quadavan.myx.videoplayer.Adapter.OnlineVideoAdapter;
import com.quadavan.myx.videoplayer.Classes.RecyclerClickListener;
import com.quadavan.myx.videoplayer.Classes.VideoItem;
import com.quadavan.myx.videoplayer.Classes.VideoDownloadTask;
import com.quadavan.myx.videoplayer.Classes.TextDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance shows one video; moving to another item finishes this instance and starts a fresh
 * one, so state such as videoItems and actionType is rebuilt for every video.
 */
public class MYX_SilverMedia_Online_VideoPlayActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Set in onCreate from the "name" extra, falling back to "abc" when extras exist but lack that
     * key, and left null when there are no extras at all; the VideoView plays this value.
     */
    public String videoPath;

    private VideoView videoView;
    private RecyclerView innerRecycler;
    private LinearLayout topBackLayout;
    private ImageView facebookButton;
    private ImageView instaButton;
    private ImageView whatsappButton;
    private ImageView likeButton;
    private TextView titleView;

    /**
     * Address of the JSON list, taken from the "videolisturl" extra; VideoListLoader fetches it,
     * and item clicks pass it on unchanged to the next instance.
     */
    private String listUrl;

    /**
     * Last action code handed to handleAction: 0 share, 1 save, 2 like.
     */
    private int actionType;


    /**
     * Filled by VideoListLoader on its worker thread and handed to the adapter only in
     * onPostExecute, after filling has ended, so the adapter and the click handler see the same
     * shuffled order and a click position indexes the item shown.
     */
    ArrayList<VideoItem> videoItems = new ArrayList<>();

    /**
     * Downloads the current video with downloadFile in the background while a separate timer
     * thread drives a progress bar; the share to a fixed app package happens when the bar fills,
     * not when the download ends. The other two share tasks repeat these steps and differ only in
     * the target package and the order of the extras.
     */
    private class FacebookShareTask extends AsyncTask<String,Boolean,Boolean>{

        /**
         * Created in onPreExecute, so it is non-null before either the handler or the timer thread
         * touches it.
         */
        ProgressDialog progressDialog;

        /**
         * The task is built in a click listener on the main thread, so this no-argument Handler
         * binds to the main looper, and each message bumps the bar by 2 on the UI thread.
         */
        Handler progressHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                progressDialog.incrementProgressBy(2);
            }
        };

        @Override
        protected Boolean doInBackground(String... params) {

            // Worked example: a "name" of a/b/clip.mp4 gives clip.mp4; with no '/', lastIndexOf is
            // -1 and the whole string is kept. The params passed to execute are ignored.
            String apath = getIntent().getStringExtra("name");
            String apathfile = apath.substring(apath.lastIndexOf('/') + 1);
            // Runs synchronously here, off the main thread; its boolean becomes this task's
            // result, which both onPostExecute and the timer's get() read.
            return downloadFile(apath,apathfile);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // A failed download is reported here at once. Otherwise the dialog is dismissed and the
            // toast shown here only if the timer has already filled the bar by the time the
            // download returns.
            if(!aBoolean || progressDialog.getProgress() == progressDialog.getMax()){
                progressDialog.dismiss();
                Toast.makeText(MYX_SilverMedia_Online_VideoPlayActivity.this,aBoolean ? "Shared successfully..." : getString(R.string.error),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(MYX_SilverMedia_Online_VideoPlayActivity.this);
            progressDialog.setMax(100);
            progressDialog.setMessage("Sharing.....");
            progressDialog.setTitle("Sharing Video");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();

            // Timer thread: each second it posts one +2 step, so with a max of 100 the bar is full
            // after 50 ticks, about 50 seconds. The share intent is fired at that point once the
            // download has finished, and not at all when it failed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        // The bar steps 0, 2, 4 … 100 and stops at max, so the equality test below
                        // is eventually met; the loop leaves by one of the breaks or by an
                        // exception.
                        while(progressDialog.getProgress() <= progressDialog.getMax()){
                            Thread.sleep(1000);
                            // The increment is applied later on the main thread, so the check just
                            // below may still read the value from before this tick and see max one
                            // second later.
                            progressHandler.sendMessage(progressHandler.obtainMessage());
                            if(progressDialog.getProgress() == progressDialog.getMax()){
                                // get() blocks this timer thread, not the UI, until doInBackground
                                // returns; a false result ends the loop without sharing, and a
                                // cancelled or failed task makes get() throw into the catch.
                                if (!get()) break;
                                progressDialog.dismiss();
                                // Builds the path to the downloaded copy in the Video folder on
                                // external storage, with the file name cut from "name" as in
                                // doInBackground.
                                String extStorageDirectory = Environment.getExternalStorageDirectory().toString()
                                        + File.separator + "Video/";
                                String path = getIntent().getStringExtra("name");
                                String pathfile = path.substring(path.lastIndexOf('/') + 1);
                                path = extStorageDirectory +"/"+ pathfile;

                                String fileName = path.substring(path.lastIndexOf('/') + 1);

                                // ACTION_SEND with setPackage limits the chooser to the one target
                                // app; EXTRA_STREAM carries a file: URI for the video.
                                final Intent shareIntent = (new Intent(Intent.ACTION_SEND))
                                        .setPackage("com.facebook.katana")
                                        .putExtra(Intent.EXTRA_SUBJECT, "" + getString(R.string.app_name) + "")
                                        .setType("video/mp4")
                                        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(extStorageDirectory +"/"+ pathfile)));
                                startActivity(Intent.createChooser(shareIntent,"Share Video!"));

                                // The toast is posted to the UI thread because this code runs on
                                // the timer thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(MYX_SilverMedia_Online_VideoPlayActivity.this,"Download successfully...",Toast.LENGTH_SHORT).show();
                                    }
                                });
                                break;
                            }
                        }
                    }catch (Exception e){
                        // Reached on an InterruptedException from sleep or an exception from
                        // get(); the timer then stops without sharing.
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }

    /**
     * Same flow as the first share task, with the share sent to a different fixed package.
     */
    private class InstagramShareTask extends AsyncTask<String,Boolean,Boolean>{

        ProgressDialog progressDialog;
        Handler progressHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                progressDialog.incrementProgressBy(2);
            }
        };

        @Override
        protected Boolean doInBackground(String... params) {
            String apath = getIntent().getStringExtra("name");
            String apathfile = apath.substring(apath.lastIndexOf('/') + 1);
            return downloadFile(apath,apathfile);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if(!aBoolean || progressDialog.getProgress() == progressDialog.getMax()){
                progressDialog.dismiss();
                Toast.makeText(MYX_SilverMedia_Online_VideoPlayActivity.this,aBoolean ? "Shared successfully..." : getString(R.string.error),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(MYX_SilverMedia_Online_VideoPlayActivity.this);
            progressDialog.setMax(100);
            progressDialog.setMessage("Sharing.....");
            progressDialog.setTitle("Sharing Video");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        while(progressDialog.getProgress() <= progressDialog.getMax()){
                            Thread.sleep(1000);
                            progressHandler.sendMessage(progressHandler.obtainMessage());
                            if(progressDialog.getProgress() == progressDialog.getMax()){
                                // Blocks until the download finishes and stops without sharing if
                                // it failed.
                                if (!get()) break;
                                progressDialog.dismiss();

                                String extStorageDirectory = Environment.getExternalStorageDirectory().toString()
                                        + File.separator + "Video/";
                                String path = getIntent().getStringExtra("name");
                                String pathfile = path.substring(path.lastIndexOf('/') + 1);
                                path = extStorageDirectory +"/"+ pathfile;

                                String fileName = path.substring(path.lastIndexOf('/') + 1);

                                final Intent shareIntent = (new Intent(Intent.ACTION_SEND))
                                        .setPackage("com.instagram.android")
                                        .setType("video/mp4")
                                        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(extStorageDirectory +"/"+ pathfile)))
                                        .putExtra(Intent.EXTRA_SUBJECT, "" + getString(R.string.app_name) + "");
                                startActivity(Intent.createChooser(shareIntent,"Share Video!"));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(MYX_SilverMedia_Online_VideoPlayActivity.this,"Download successfully...",Toast.LENGTH_SHORT).show();
                                    }
                                });
                                break;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Third copy of the share flow, differing only in the target package.
     */
    private class WhatsAppShareTask extends AsyncTask<String,Boolean,Boolean>{

        ProgressDialog progressDialog;

        Handler progressHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                progressDialog.incrementProgressBy(2);
            }
        };


        @Override
        protected Boolean doInBackground(String... params) {

            String apath = getIntent().getStringExtra("name");
            String apathfile = apath.substring(apath.lastIndexOf('/') + 1);
            return downloadFile(apath,apathfile);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if(!aBoolean || progressDialog.getProgress() == progressDialog.getMax()){
                progressDialog.dismiss();
                Toast.makeText(MYX_SilverMedia_Online_VideoPlayActivity.this,aBoolean ? "Shared successfully..." : getString(R.string.error),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(MYX_SilverMedia_Online_VideoPlayActivity.this);
            progressDialog.setMax(100);
            progressDialog.setMessage("Sharing.....");
            progressDialog.setTitle("Sharing Video");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        while(progressDialog.getProgress() <= progressDialog.getMax()){
                            Thread.sleep(1000);
                            progressHandler.sendMessage(progressHandler.obtainMessage());
                            if(progressDialog.getProgress() == progressDialog.getMax()){
                                if (!get()) break;
                                progressDialog.dismiss();
                                String extStorageDirectory = Environment.getExternalStorageDirectory().toString()
                                        + File.separator + "Video/";
                                String path = getIntent().getStringExtra("name");
                                String pathfile = path.substring(path.lastIndexOf('/') + 1);
                                path = extStorageDirectory +"/"+ pathfile;

                                String fileName = path.substring(path.lastIndexOf('/') + 1);

                                final Intent shareIntent = (new Intent(Intent.ACTION_SEND))
                                        .setPackage("com.whatsapp")
                                        .putExtra(Intent.EXTRA_SUBJECT, "" + getString(R.string.app_name) + "")
                                        .setType("video/mp4")
                                        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(extStorageDirectory +"/"+ pathfile)));
                                startActivity(Intent.createChooser(shareIntent,"Share Video!"));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(MYX_SilverMedia_Online_VideoPlayActivity.this,"Download successfully...",Toast.LENGTH_SHORT).show();
                                    }
                                });
                                break;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }


    /**
     * Downloads the current video through VideoDownloadTask into a folder chosen by choice: 1
     * saves to Video, 2 saves to LikeVideo with a favourite message, and any other value, 0
     * included, saves to Video and then opens the generic share chooser. The download runs
     * asynchronously, so the method returns at once.
     */
    public void handleAction(int choice) {
        final ProgressDialog progressDialog = new ProgressDialog(MYX_SilverMedia_Online_VideoPlayActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        // Requires the "name" extra; pathfile is its last path segment and becomes the local file
        // name in every branch.
        String path = getIntent().getStringExtra("name");
        String pathfile = path.substring(path.lastIndexOf('/') + 1);
        if (choice == 1)
        {
            final String extStorageDirectory = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/"
                    + "Video"
                    + "/";
            final File file = new File(extStorageDirectory);
            // mkdir creates only this last folder level and returns false when it already exists,
            // which is ignored, so an existing folder is fine.
            file.mkdir();

            final VideoDownloadTask download = new VideoDownloadTask(MYX_SilverMedia_Online_VideoPlayActivity.this,
                    new File(file, pathfile),"Downloading Started");
            download.execute(path);
        }
        else if (choice == 2)
        {
            // Uses the File's string form instead of getAbsolutePath; for the absolute external
            // storage root both give the same path.
            final String extStorageDirectory = Environment.getExternalStorageDirectory()
                    + "/"
                    + "LikeVideo"
                    + "/";

            final File file = new File(extStorageDirectory);

            file.mkdir();

            final VideoDownloadTask download = new VideoDownloadTask(MYX_SilverMedia_Online_VideoPlayActivity.this,
                    new File(file, pathfile),"Add To Favourite !!!");
            download.execute(path);

            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    download.cancel(true);
                }
            });
        }
        else
        {
            final String extStorageDirectory = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/"
                    + "Video"
                    + "/";

            final File file = new File(extStorageDirectory);

            file.mkdir();

            // An anonymous subclass, so sharing runs once the download result arrives rather than
            // right after execute returns, when the file may not exist yet.
            final VideoDownloadTask download = new VideoDownloadTask(MYX_SilverMedia_Online_VideoPlayActivity.this,
                    new File(file, pathfile),"Downloading Started") {
                @Override
                protected void onPostExecute(Boolean downloaded) {
                    super.onPostExecute(downloaded);
                    // The chooser opens once the file is complete, and not when the download failed.
                    if (downloaded) {
                        shareVideo();
                    }
                }
            };
            download.execute(path);

            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    download.cancel(true);
                }
            });
        }
    }

    /**
     * Synchronous HTTP GET of aurl into afileName inside the external-storage folder named by
     * R.string.video. It must run off the main thread, as the share tasks do from doInBackground.
     * Returns false when the download failed.
     */
    private boolean downloadFile(String aurl, String afileName) {
        try {
            File rootFile = null;
            // mkdir makes only the last folder level; its result is ignored, so a folder that
            // already exists is fine.
            String path = Environment.getExternalStorageDirectory() + File.separator + getString(R.string.video);
            rootFile = new File(path);
            rootFile.mkdir();
            // A malformed aurl throws MalformedURLException, which is an IOException, so it also
            // yields false.
            URL url = new URL(aurl);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.setDoInput(true);
            c.connect();
            // getInputStream throws an IOException for HTTP error statuses such as 404, so those
            // also end in false; try-with-resources closes both streams even when a read or write
            // fails.
            try (InputStream in = c.getInputStream();
                 FileOutputStream fos = new FileOutputStream(new File(rootFile, afileName))) {
                byte[] buffer = new byte[1024];
                int len = 0;
                // read returns -1 at end of stream and, with a non-empty buffer, never returns 0,
                // so the loop stops only at the end; each pass copies at most 1024 bytes.
                while ((len = in.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Opens a chooser for the downloaded copy in the Video folder; unlike the share tasks it sets
     * no package, so any app that accepts video/mp4 can be picked. handleAction's default branch
     * calls it after a successful download.
     */
    public void shareVideo() {

        String dirPath = Environment.getExternalStorageDirectory() + "/Video/";
        String path = getIntent().getStringExtra("name");
        String pathfile = path.substring(path.lastIndexOf('/') + 1);
        dirPath = dirPath+"/"+pathfile;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");

        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile((new File(dirPath))));
        startActivity(Intent.createChooser(shareIntent, "Share Video!"));

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myx_silvermedia_activity_onlinevideo_play);

        videoView = findViewById(R.id.online_videoview);
        innerRecycler = findViewById(R.id.inner_video_recycler);

        facebookButton = findViewById(R.id.facebook);
        instaButton = findViewById(R.id.insta);
        whatsappButton = findViewById(R.id.whatsapp);
        likeButton = findViewById(R.id.like_btn);

        titleView = findViewById(R.id.page_title);
        titleView.setText(R.string.app_name);

        listUrl = getIntent().getStringExtra("videolisturl");

        // Started before the rest of setup; its result reaches the list only in onPostExecute,
        // which runs on the main thread after onCreate has returned.
        new VideoListLoader().execute();


        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The "abc" default applies only when extras exist without "name"; handleAction and
            // the share tasks read the extra again directly.
            videoPath = extras.getString("name", "abc");
        }
        final ImageView ic_share = findViewById(R.id.ic_share);
        topBackLayout = findViewById(R.id.top_back);
        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share is 0: download to Video, then open the share chooser.
                actionType = 0;
                handleAction(actionType);
            }
        });
        final ImageView save = findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 saves a copy to Video without sharing.
                actionType = 1;
                handleAction(actionType);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FacebookShareTask().execute("");
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WhatsAppShareTask().execute("");
            }
        });

        instaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InstagramShareTask().execute("");
            }
        });

        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 copies to LikeVideo; the icon switches to the liked image at once, before the
                // download result is known.
                actionType = 2;
                handleAction(actionType);
                likeButton.setImageResource(R.drawable.ic_like_click);
            }
        });
        // Playback starts from videoPath straight away; the MediaController is attached after
        // start and supplies the on-screen controls.
        videoView.setVideoPath(videoPath);
        videoView.start();
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);

        topBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        innerRecycler.addOnItemTouchListener(new RecyclerClickListener(
                MYX_SilverMedia_Online_VideoPlayActivity.this,innerRecycler, new RecyclerClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reopens this same screen for the tapped item and carries the list address, so
                // the new instance reloads its own list.
                Intent intent = new Intent(MYX_SilverMedia_Online_VideoPlayActivity.this,MYX_SilverMedia_Online_VideoPlayActivity.class);
                intent.putExtra("name",videoItems.get(position).getUrl());
                intent.putExtra("videoname",videoItems.get(position).getLabel());
                intent.putExtra("videolisturl", listUrl);
                // finish comes first so the current instance leaves the back stack, and pressing
                // back from the new video does not return to the previous one.
                finish();
                startActivity(intent);
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /* Async Task for downloading json from server and parsing it */
    private class VideoListLoader extends AsyncTask<Void,Void,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Expects an object whose "data" array holds entries with "label", "url" and "image"; each
         * becomes a VideoItem(url, label, thumbUrl). A missing key or bad JSON throws
         * JSONException and stops the loop: items added before it stay, the shuffle is skipped and
         * a toast shows the message.
         */
        @Override
        protected Void doInBackground(Void... params) {
            TextDownloader jsoner = new TextDownloader();

            // A null result is the failure signal checked below, which gets its own toast.
            String json = jsoner.fetchText(listUrl);

            if(json != null){
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    for(int i=0; i < dataArray.length();i++){

                        JSONObject categoryObject = dataArray.getJSONObject(i);
                        String label = categoryObject.getString("label");
                        String url = categoryObject.getString("url");
                        String thumbUrl = categoryObject.getString("image");
                        videoItems.add(new VideoItem(url,label,thumbUrl));
                    }
                    // Each video of the category once, in a random order.
                    Collections.shuffle(videoItems);

                } catch (final JSONException e) {
                    // Toasts must be shown on the UI thread, since doInBackground runs on a worker
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MYX_SilverMedia_Online_VideoPlayActivity.this,
                                    "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG)
                                    .show();
                        }
                    });

                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MYX_SilverMedia_Online_VideoPlayActivity.this,
                                "Couldn't get json from server. Check LogCat for possible errors!",
                                Toast.LENGTH_LONG).show();
                    }
                });
            }

            // Returns null in every case, so onPostExecute still runs and builds the list from
            // whatever videoItems holds, possibly nothing.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Horizontal and not reversed, so items run left to right in the shuffled order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    MYX_SilverMedia_Online_VideoPlayActivity.this,LinearLayoutManager.HORIZONTAL,false);

            innerRecycler.setLayoutManager(linearLayoutManager);

            // The adapter gets the same list that the click handler indexes into.
            OnlineVideoAdapter onlineVideoAdapter = new OnlineVideoAdapter(
                    MYX_SilverMedia_Online_VideoPlayActivity.this,videoItems);

            innerRecycler.setAdapter(onlineVideoAdapter);

        }
    }

}
