/*
 * Fills RecyclerView rows from the VideoFile list held by SelectableAdapter. onCreateViewHolder
 * inflates a row and caches its title and duration views, and onBindViewHolder copies the item at
 * the bound position, with its selected flag, into them.
 */
package com.quadavan.myx.videoplayer.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadavan.myx.videoplayer.R;
import com.quadavan.myx.videoplayer.model.VideoFile;

/**
 * One row per video with its title and duration; a selected row is shown activated.
 */
public class VideoAdapter extends SelectableAdapter<VideoFile, VideoAdapter.VideoViewHolder> {
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myx_silvermedia_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoFile video = getItems().get(position);
        holder.title.setText(video.getTitle());
        // The duration is already text, formatted when VideoRepository built the VideoFile.
        holder.duration.setText(video.getDuration());
        // Set on every bind so a recycled row drops the previous video's highlight.
        holder.itemView.setActivated(video.isSelected());
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView title, duration;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Lookups run once per holder and are reused on each bind.
            title = itemView.findViewById(R.id.video_title);
            duration = itemView.findViewById(R.id.video_duration);
        }
    }
}
