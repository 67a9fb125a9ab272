/*
 * Fills a ListView with VideoItem rows, each showing a thumbnail that Picasso fetches from the
 * item's image URL, plus the item's title. getView inflates a fresh row on every call, ignoring
 * convertView, and looks up its two views each time.
 */
package com.quadavan.myx.videoplayer.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.quadavan.myx.videoplayer.Classes.VideoItem;
import com.quadavan.myx.videoplayer.MYX_SilverMedia_MoreVideoListActivity;
import com.quadavan.myx.videoplayer.R;

import java.util.ArrayList;

public class MoreVideoAdapter extends  BaseAdapter{
    Activity activity;
    LayoutInflater inflater;
    ArrayList<VideoItem> videoList =new ArrayList<>();
    /**
     * Overwritten by each getView call, so these only point at the most recently built row.
     */
    private ImageView thumbnail;
    private TextView nameView;

    public  MoreVideoAdapter(MYX_SilverMedia_MoreVideoListActivity moreVideoListActivity , ArrayList<VideoItem> movieList){
        this.activity = moreVideoListActivity;
        this.videoList = movieList;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        return this.videoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the VideoItem, so getItem yields an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; a new row is inflated for every position shown.
        convertView = inflater.inflate(R.layout.myx_silvermedia_listitems , parent , false);

        this.thumbnail  = convertView.findViewById(R.id.video_img);
        this.nameView = convertView.findViewById(R.id.video_name);
        Picasso.with(this.activity).load(videoList.get(position).getImageUrl()).into(this.thumbnail);

        this.nameView.setText(videoList.get(position).getTitle());
        return convertView;
    }
}
