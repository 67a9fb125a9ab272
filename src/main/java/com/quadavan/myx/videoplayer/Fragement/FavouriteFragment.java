/*
 * Shows the video files found in the LikeVideo folder on external storage as a two-column grid
 * backed by LikeVideoAdapter. The folder is created if needed, its names are filtered through
 * VideoFileFilter, and the empty view stays visible until at least one name passes. Tapping that
 * empty view opens MYX_Silvermedia_StartActivity.
 */
package com.quadavan.myx.videoplayer.Fragement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quadavan.myx.videoplayer.Adapter.LikeVideoAdapter;
import com.quadavan.myx.videoplayer.Classes.VideoFileFilter;
import com.quadavan.myx.videoplayer.MYX_Silvermedia_StartActivity;
import com.quadavan.myx.videoplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends Fragment {
    private RecyclerView recyclerView;
    private LinearLayout emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.myx_silvermedia_fragment_favourite_fragement, container, false);
        recyclerView = v.findViewById(R.id.recycler1);
        emptyView=v.findViewById(R.id.noimage);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getContext(), MYX_Silvermedia_StartActivity.class);
                startActivity(i);
            }
        });
        // The result of mkdir is ignored; it is false both when the folder already exists and when
        // it cannot be created.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo/");
        file.mkdir();
        List<Integer> imageList = new ArrayList<>();
        // list returns null when the path is not a readable directory; an empty array then lets
        // the loop below simply not run.
        String[] img = file.list();
        if (img == null) {
            img = new String[0];
        }
        ArrayList<String> nameList = new ArrayList<String>();

        // imageList is still empty at this point, so the empty view is always shown first and the
        // grid hidden.
        if (imageList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Runs once per folder entry, video or not. If the folder holds two entries and one passes
        // the filter, there are two passes, nameList ends with one name, and the grid is made
        // visible.
        for (String name : img) {
            if (VideoFileFilter.isVideoFile(name)) {
                nameList.add(name);
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < 20; i++) {
                imageList.add(i);
            }
            // Every pass builds a fresh adapter over the same nameList, so the one attached last
            // sees the full list; with no entries no adapter is ever set.
            LikeVideoAdapter adapter = new LikeVideoAdapter(getActivity(), nameList,file.getAbsolutePath());
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        return v;
    }


}
