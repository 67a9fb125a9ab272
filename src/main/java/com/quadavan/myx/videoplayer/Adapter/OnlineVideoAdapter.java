/*
 * Shows VideoItem entries in a RecyclerView, each row a thumbnail and a title. onCreateViewHolder
 * delegates to buildViewHolder, which inflates the row layout and caches its two views in an
 * OnlineVideoViewHolder. onBindViewHolder delegates to bindVideo, which fills those views from
 * videoList at the given position. Rows have no click handling here. The constructor's list
 * replaces the initial empty one, so the caller's later changes to it appear after a notify call.
 */
package com.quadavan.myx.videoplayer.Adapter;

import android.app.Activity;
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

public class OnlineVideoAdapter extends RecyclerView.Adapter{
    Activity activity;
    LayoutInflater inflater;
    ArrayList<VideoItem> videoList =new ArrayList<>();
    public  OnlineVideoAdapter(MYX_SilverMedia_Online_VideoPlayActivity activity , ArrayList<VideoItem> videoList){
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.videoList = videoList;
    }

    /**
     * The int parameter receives the view type from onCreateViewHolder and is not used.
     */
    public OnlineVideoAdapter.OnlineVideoViewHolder buildViewHolder(ViewGroup viewGroup, int position){
        View view = this.inflater.inflate(R.layout.myx_silvermedia_adapter_inner_videolist,viewGroup,false);
        OnlineVideoAdapter.OnlineVideoViewHolder viewHolder = new OnlineVideoAdapter.OnlineVideoViewHolder(view);
        return viewHolder;
    }

    public void bindVideo(OnlineVideoAdapter.OnlineVideoViewHolder holder , int position){
        // Picasso loads asynchronously; a new load into the same ImageView of a recycled holder
        // cancels the earlier request for it.
        Picasso.with(activity).load(videoList.get(position).getImageUrl()).into(holder.thumbnail);
        holder.videoName.setText(videoList.get(position).getTitle());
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
        // The cast holds because buildViewHolder is the only source of holders.
        bindVideo((OnlineVideoViewHolder) holder, position);
    }

    public class OnlineVideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
         TextView videoName;
        public OnlineVideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.inner_img);
            videoName = itemView.findViewById(R.id.inner_video_name);
        }
    }
}
