/*
 * Fills RecyclerView rows from the NamedItem list held by SelectableAdapter. onCreateViewHolder
 * inflates a row and caches its two text views, and onBindViewHolder then copies the name, count
 * and selected flag of the item at the bound position into them.
 */
package com.quadavan.myx.videoplayer.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadavan.myx.videoplayer.R;
import com.quadavan.myx.videoplayer.model.NamedItem;

/**
 * One row per album with its name and video count; a selected row is shown activated.
 */
public class AlbumAdapter extends SelectableAdapter<NamedItem, AlbumAdapter.AlbumViewHolder> {
    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout params.
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myx_silvermedia_album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        NamedItem album = getItems().get(position);
        holder.name.setText(album.getName());
        // The count is concatenated with a fixed suffix: 3 shows "3 videos", and 1 shows "1
        // videos".
        holder.count.setText(album.getCount() + " videos");
        // Set on every bind, true or false, so a recycled row never keeps the highlight of the
        // item it showed before.
        holder.itemView.setActivated(album.isSelected());
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        TextView name, count;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            // Lookups run once per holder, so binds only set text.
            name = itemView.findViewById(R.id.album_name);
            count = itemView.findViewById(R.id.album_count);
        }
    }
}
