/*
 * Adds item click and long-click callbacks to a RecyclerView. It sets its own listeners on each
 * child view as the child attaches, then reports the child's adapter position to the registered
 * callback. There is one instance per RecyclerView, kept as a view tag, so repeated attachTo calls
 * return the same object. A callback registered after children are on screen reaches those
 * children only once they are attached again.
 */
package com.quadavan.myx.videoplayer.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quadavan.myx.videoplayer.R;

public class ItemClickSupport {

    private final RecyclerView recyclerView;

    private ItemClickListener onItemClickListener;
    private ItemLongClickListener onItemLongClickListener;

    private View.OnClickListener internalClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Resolves the clicked child to its holder, then passes holder.getAdapterPosition() on as the
                // position.
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // The position can be RecyclerView.NO_POSITION (-1) if the item was removed or its
                // layout is pending, and it is passed on unchanged.
                onItemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener internalLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            if (onItemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // Returning true tells the view the long press was consumed, so no ordinary click
                // follows it.
                return onItemLongClickListener.onItemLongClicked(recyclerView, holder.getAdapterPosition(), v);
            }
            // Returning false lets the press continue as a normal click.
            return false;
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {

        @Override
        public void onChildViewAttachedToWindow(View v) {
            // Listeners are installed only for callbacks that exist at attach time. A callback
            // cleared later is guarded by the null checks in the internal listeners.
            if (onItemClickListener != null) {
                v.setOnClickListener(internalClickListener);
            }
            if (onItemLongClickListener != null) {
                v.setOnLongClickListener(internalLongClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View v) {}
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag is what lets attachTo find this instance later instead of registering a second
        // attach listener.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport attachTo(RecyclerView view) {
        ItemClickSupport itemClickSupport = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (itemClickSupport == null) {
            itemClickSupport = new ItemClickSupport(view);
        }
        return itemClickSupport;
    }

    public ItemClickSupport setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(ItemLongClickListener listener) {
        onItemLongClickListener = listener;
        return this;
    }

    public interface ItemClickListener {

        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface ItemLongClickListener {

        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }
}
