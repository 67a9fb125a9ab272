/*
 * Lists VideoItem entries in a RecyclerView and opens the online player when a thumbnail is
 * tapped. buildViewHolder inflates each row and caches its image and title views. bindVideo sets
 * the title, starts a Picasso load of the item's image and attaches a click listener. The listener
 * sends the item's name, not its title, as the "name" extra, together with the list URL given to
 * the constructor. The player screen therefore receives both the chosen item and the source of the
 * list.
 */
package com.quadavan.myx.videoplayer.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.quadavan.myx.videoplayer.Classes.VideoItem;
import com.quadavan.myx.videoplayer.MYX_SilverMedia_Online_VideoPlayActivity;
import com.quadavan.myx.videoplayer.R;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
    Activity activity;
    LayoutInflater inflater;
    ArrayList<VideoItem> videoList =new ArrayList<>();
    /**
     * Passed unchanged to every player launch as "videolisturl"; this adapter reads it nowhere
     * else.
     */
    String videoListUrl ;
    public VideoListAdapter(Activity activity , ArrayList<VideoItem> videoList ,String url){
        this.videoList = videoList;
        this.activity = activity;
        this.videoListUrl = url;
        this.inflater = LayoutInflater.from(activity);
    }

    public VideoListAdapter.VideoListViewHolder buildViewHolder(ViewGroup viewGroup , int  position){
        View view = this.inflater.inflate(R.layout.myx_silvermedia_adapter_video_list,viewGroup,false);
        VideoListViewHolder viewHolder = new VideoListViewHolder(view);
        return viewHolder;
    }

    /**
     * position is final so the click listener can capture it; rebinding the holder replaces the
     * listener with one for the new position.
     */
    public void bindVideo( VideoListAdapter.VideoListViewHolder holder , final int position){
        holder.videoName.setText(videoList.get(position).getTitle());

        Picasso.with(this.activity).load(videoList.get(position).getImageUrl()).into(holder.thumbnail);

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the player from the adapter's activity, not from the view's context.
                Intent intent = new Intent(activity , MYX_SilverMedia_Online_VideoPlayActivity.class);
                intent.putExtra("name" , videoList.get(position).getName());
                intent.putExtra("videolisturl" , videoListUrl);
                activity.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount(){
        return this.videoList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return buildViewHolder(viewGroup,position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only builds VideoListViewHolder instances.
        bindVideo((VideoListViewHolder) holder, position);
    }

    public class VideoListViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView videoName;
        public VideoListViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.videostatus_img);
            videoName = itemView.findViewById(R.id.video_name);

        }
    }
}
