/*
 * Binds each VideoCategory to a row that shows its name, a "show more" view and a horizontal
 * nested RecyclerView of its videos backed by VideoListAdapter. The constructor stores the
 * caller's list in a static field, so getItemCount and binding read whatever list was given to the
 * most recently built adapter. Tapping "show more" starts MYX_SilverMedia_MoreVideoListActivity
 * with the category's more path and name as extras.
 */
package com.quadavan.myx.videoplayer.Fragement;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadavan.myx.videoplayer.Adapter.VideoListAdapter;
import com.quadavan.myx.videoplayer.Classes.VideoCategory;
import com.quadavan.myx.videoplayer.Classes.VideoItem;
import com.quadavan.myx.videoplayer.MYX_SilverMedia_MoreVideoListActivity;
import com.quadavan.myx.videoplayer.R;

import java.util.ArrayList;

public class VideoCategoryAdapter extends RecyclerView.Adapter<VideoCategoryAdapter.CategoryViewHolder> {

    /**
     * Static and reassigned by each constructor, so all instances share the list of the adapter
     * built last.
     */
    public static ArrayList<VideoCategory> categories = new ArrayList<VideoCategory>();
    ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
    LayoutInflater inflater;
    /**
     * Overwritten on every bind, so it refers only to the nested adapter of the row bound most
     * recently.
     */
    VideoListAdapter videoAdapter;
    Activity activity;

    public VideoCategoryAdapter(FragmentActivity activity, ArrayList<VideoCategory> videoCategoryList) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        categories = videoCategoryList;
    }
    @Override
    public int getItemCount() {
    return categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateCategoryView(parent,viewType);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
    bindCategory(holder, position);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final TextView categoryName, showMore;
        private final RecyclerView videoRecycler;
        public CategoryViewHolder(View itemView) {
        super(itemView);
        categoryName = itemView.findViewById(R.id.category_name);
        showMore = itemView.findViewById(R.id.show_more);
        videoRecycler = itemView.findViewById(R.id.video_recycler);
        }
    }

    /**
     * The click listener captures the position at bind time and reads the category again when
     * clicked. A new LayoutManager is made on every bind because a LayoutManager can be attached
     * to only one RecyclerView. getMorePath() must be non-null here, since toString() is called on
     * it.
     */
    public void bindCategory(final CategoryViewHolder holder, final int position){
        holder.categoryName.setText(categories.get(position).getName());
        holder.showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MYX_SilverMedia_MoreVideoListActivity.class);
                intent.putExtra("seeMorePath", categories.get(position).getMorePath());
                intent.putExtra("categoryName", categories.get(position).getName());
                activity.startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        videoAdapter = new VideoListAdapter(activity,categories.get(position).getVideos(),categories.get(position).getMorePath().toString());
        holder.videoRecycler.setLayoutManager(layoutManager);
        holder.videoRecycler.setAdapter(videoAdapter);
    }


    /**
     * Inflates with the parent for layout params but without attaching, because RecyclerView adds
     * the row itself.
     */
    public CategoryViewHolder inflateCategoryView(ViewGroup parent, int viewType){
        View view =inflater.inflate(R.layout.myx_silvermedia_adapter_category_list, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(view);
        return holder;
    }



}
