/*
 * Shows one category's videos fetched from a URL. onCreate reads the seeMorePath and categoryName
 * extras, sets the title and starts MoreListLoader. The loader downloads and parses JSON in the
 * background into videoItems, and only then sets the adapter on the UI thread. A tap opens the
 * online player with the item's url and the same list path.
 */
package com.quadavan.myx.videoplayer;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quadavan.myx.videoplayer.Adapter.MoreVideoAdapter;
import com.quadavan.myx.videoplayer.Classes.TextDownloader;
import com.quadavan.myx.videoplayer.Classes.VideoItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the full list of one category, loaded from the "seeMorePath" extra.
 */
public class MYX_SilverMedia_MoreVideoListActivity extends AppCompatActivity {

    private ListView moreList;
    private String seeMorePath;
    /**
     * Filled only by the loader; rows can't be tapped before the adapter is set, so a tap position
     * always indexes this list in display order.
     */
    ArrayList<VideoItem> videoItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myx_silvermedia_activity_more_video);

        seeMorePath = getIntent().getStringExtra("seeMorePath");
        TextView titleView = findViewById(R.id.page_title);
        titleView.setText(getIntent().getStringExtra("categoryName"));
        moreList = findViewById(R.id.more_list);

        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        moreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MYX_SilverMedia_MoreVideoListActivity.this, MYX_SilverMedia_Online_VideoPlayActivity.class);
                // The "name" extra carries the video URL, not its label.
                intent.putExtra("name", videoItems.get(position).getUrl());
                intent.putExtra("videolisturl", seeMorePath);
                startActivity(intent);
            }
        });

        // Runs once per onCreate, so a recreated activity downloads the list again.
        new MoreListLoader().execute();
    }

    /**
     * Fetches {"data":[{"label","url","image"}, ...]} off the main thread and shows it in order.
     */
    private class MoreListLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // A failed request or a status outside 2xx gives null and the else branch.
            String json = new TextDownloader().fetchText(seeMorePath);

            if (json != null) {
                try {
                    // A missing key throws JSONException; items parsed before it stay in the list.
                    // For example, if the third entry lacks "image", two items are shown and the
                    // toast appears.
                    JSONArray dataArray = new JSONObject(json).getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject videoObject = dataArray.getJSONObject(i);
                        videoItems.add(new VideoItem(videoObject.getString("url"),
                                videoObject.getString("label"), videoObject.getString("image")));
                    }
                } catch (final JSONException e) {
                    // Toasts must be shown on the UI thread, so they are posted from the
                    // background.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MYX_SilverMedia_MoreVideoListActivity.this,
                                    "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG)
                                    .show();
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MYX_SilverMedia_MoreVideoListActivity.this,
                                "Couldn't get json from server. Check LogCat for possible errors!",
                                Toast.LENGTH_LONG).show();
                    }
                });
            }
            // onPostExecute runs after either outcome, so an adapter is always set, possibly with
            // an empty list.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Created only after the background work ends, so videoItems is no longer being
            // changed while it is displayed.
            moreList.setAdapter(new MoreVideoAdapter(MYX_SilverMedia_MoreVideoListActivity.this, videoItems));
        }
    }
}
