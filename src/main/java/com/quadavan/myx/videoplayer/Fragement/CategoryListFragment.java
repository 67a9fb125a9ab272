/*
 * Downloads a JSON category list on a background thread, turns it into VideoCategory objects that
 * each hold VideoItems, and shows them in a vertical RecyclerView. onCreateView builds the list,
 * gives the adapter the fragment's own categories list and starts a CategoryLoadTask. The task's
 * worker step fills a task-private list through loadCategories. onPostExecute then copies that
 * list into the shared one on the UI thread and notifies the adapter. Parse and download failures
 * are reported as toasts posted from the worker thread through the captured activity.
 */
package com.quadavan.myx.videoplayer.Fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quadavan.myx.videoplayer.Classes.TextDownloader;
import com.quadavan.myx.videoplayer.Classes.VideoCategory;
import com.quadavan.myx.videoplayer.Classes.VideoItem;
import com.quadavan.myx.videoplayer.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListFragment extends Fragment {

    private RecyclerView recyclerView;
    VideoCategoryAdapter categoryAdapter;
    /**
     * Handed to VideoCategoryAdapter by reference, so its contents are changed in place and only
     * on the UI thread.
     */
    ArrayList<VideoCategory> categories = new ArrayList<VideoCategory>();
    /**
     * Static, so it is read once when the class is initialised rather than per fragment.
     */
    private static String categoriesUrl = viewhelper.ApiUrls.categoryListUrl;

    public CategoryListFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.myx_silvermedia_fragment_video_fragement, container, false);
        recyclerView = view.findViewById(R.id.video_recyclerMain);
        // Vertical and not reversed, so categories are shown top to bottom in parse order.
        LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list that the task fills on the UI thread, so notifying it is
        // enough to show the results.
        categoryAdapter = new VideoCategoryAdapter(getActivity(), categories);
        recyclerView.setAdapter(categoryAdapter);
        // Runs on every onCreateView. The results replace what an earlier view loaded.
        new CategoryLoadTask().execute();

        return view;
    }


    /**
     * An inner, non-static class, so it reads and writes the enclosing fragment's categories and
     * categoryAdapter directly.
     */
    public class CategoryLoadTask extends AsyncTask<Void, Void, Void> {
        // Taken while the fragment is attached, as getActivity() is null once it is detached.
        final FragmentActivity activity = getActivity();
        /**
         * Filled only on the worker thread and read only in onPostExecute, so the worker never
         * touches the list the adapter is drawing from.
         */
        ArrayList<VideoCategory> loaded = new ArrayList<VideoCategory>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Expects an object whose "data" array holds entries with "name", "more" and a
         * "data_videos" array, and each video needs "url", "label" and "image". The result is null
         * on every path; outcomes are reported through loaded and toasts.
         */
        protected Void loadCategories(final Void... params) {
            // A null result is treated as a network failure and produces the network toast instead
            // of the parse toast.
            String json = new TextDownloader().fetchText(categoriesUrl);
            if (json != null) {
                try {
                    // getString and getJSONArray throw when a key is missing. One malformed entry
                    // stops the loop, but categories loaded before it are still shown.
                    JSONArray jsonArray = new JSONObject(json).getJSONArray("data");
                    for(int i =0; i<jsonArray.length();i++){
                        JSONObject videoJson = jsonArray.getJSONObject(i);
                       String categoryName = videoJson.getString("name");
                       String morePath = videoJson.getString("more");
                       JSONArray videoArray = videoJson.getJSONArray("data_videos");
                       ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
                        for(int j =0; j<videoArray.length();j++){
                            JSONObject videoObjectJson = videoArray.getJSONObject(j);
                            String videoUrl = videoObjectJson.getString("url");
                            String videoTitle = videoObjectJson.getString("label");
                            String videoFilePath = videoObjectJson.getString("image");
                            videos.add(new VideoItem(videoUrl,videoTitle,videoFilePath));
                        }
                        // A category is added only after all of its videos have parsed, so one bad
                        // video entry drops its whole category.
                        loaded.add(new VideoCategory(categoryName,morePath,videos));
                    }
                    return null;
                } catch (final JSONException e) {
                    // Toasts must be shown on the main thread, and this method runs on the worker
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(activity, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } else {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(activity, "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return loadCategories(params);
        }

        /**
         * The list is cleared and refilled instead of being replaced, because the adapter holds
         * this same list object. After a failed load, loaded is empty or partial, so earlier rows
         * are replaced by whatever was parsed.
         */
        protected void refreshCategories(Void result) {
            super.onPostExecute(result);
            categories.clear();
            categories.addAll(loaded);
            categoryAdapter.notifyDataSetChanged();

        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground returns, which is what makes changing the
            // adapter's list here allowed.
            refreshCategories(result);
        }

    }

}
