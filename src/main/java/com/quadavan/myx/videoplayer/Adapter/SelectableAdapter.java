/*
 * Base for the list adapters: it keeps the item list that subclasses bind, and a selection-mode
 * flag the fragments read to decide whether a tap toggles selection. The row count is the list
 * size.
 */
package com.quadavan.myx.videoplayer.Adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the shown items and whether taps select them; AlbumAdapter and VideoAdapter build on it.
 */
public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> items = new ArrayList<>();
    private boolean selectionMode;

    public List<T> getItems() {
        // Returns the live list; changes made through it show only after a notify call.
        return items;
    }

    public void setItems(List<T> items) {
        // Keeps the given list itself; a null list would make getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        // Does not redraw; callers notify the adapter themselves.
        this.selectionMode = selectionMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
