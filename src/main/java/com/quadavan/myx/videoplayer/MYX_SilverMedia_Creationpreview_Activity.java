/*
 * Plays a video and lists its sibling videos. Subclasses change folderName and createAdapter to
 * use another folder and row adapter, and onCreate calls both, so playback and filtering stay
 * shared. The folder sits under the external storage root, and its listing is filtered by
 * VideoFileFilter with the file being played left out.
 */
package com.quadavan.myx.videoplayer;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.quadavan.myx.videoplayer.Adapter.VideoAdapter2;
import com.quadavan.myx.videoplayer.Classes.VideoFileFilter;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays the "path" extra and lists the other videos of the saved folder below it.
 */
public class MYX_SilverMedia_Creationpreview_Activity extends AppCompatActivity {

    /**
     * Relative to the external storage root: "Video" means <root>/Video/.
     */
    protected String folderName() {
        return "Video";
    }

    protected RecyclerView.Adapter createAdapter(ArrayList<String> names, String label) {
        return new VideoAdapter2(this, names, label);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myx_silvermedia_activity_creation_preview);

        TextView titleView = findViewById(R.id.page_title);
        titleView.setText(R.string.creation);
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A missing extra gives null, and new File(null) below then throws NullPointerException.
        String path = getIntent().getStringExtra("path");
        VideoView videoView = findViewById(R.id.preview_video);
        videoView.setVideoPath(path);
        videoView.setMediaController(new MediaController(this));
        videoView.start();

        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName() + "/");
        // Excludes by name only: playing ".../Video/clip1.mp4" drops "clip1.mp4" from the list.
        String current = new File(path).getName();
        ArrayList<String> names = new ArrayList<String>();
        // File.list returns null when the folder is missing or unreadable, which leaves the list
        // empty; the order of names is not guaranteed.
        String[] files = folder.list();
        if (files != null) {
            for (String name : files) {
                if (VideoFileFilter.isVideoFile(name) && !name.equals(current)) {
                    names.add(name);
                }
            }
        }
        RecyclerView previewList = findViewById(R.id.preview_list);
        previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The label passed to the adapter is the folder's absolute path.
        previewList.setAdapter(createAdapter(names, folder.getAbsolutePath()));
    }
}
