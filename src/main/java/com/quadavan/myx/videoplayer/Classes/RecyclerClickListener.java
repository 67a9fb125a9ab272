/*
 * Turns touches on a RecyclerView into item click and long-press callbacks by feeding intercepted
 * events to a GestureDetector. The detector reports a tap by returning true from onTouchEvent, and
 * onInterceptTouchEvent turns that into onItemClick for the child under the finger. Long presses
 * arrive through the detector's onLongPress. Both find the child by touch coordinates and pass its
 * adapter position.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private ItemClickListener itemListener;

    public interface ItemClickListener {
        void onItemClick(View view, int i);

        void onItemLongClick(View view, int i);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    public RecyclerClickListener(Context context, final RecyclerView recyclerView, ItemClickListener itemClickListener) {
        this.itemListener = itemClickListener;

        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {

                // Returning true makes the detector's onTouchEvent return true when a tap is
                // released, which is the signal onInterceptTouchEvent waits for.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

                View childAt = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Presses over empty space, or made while no listener is set, are dropped.
                if (childAt != null && itemListener != null) {
                    itemListener.onItemLongClick(childAt, recyclerView.getChildAdapterPosition(childAt));
                }
            }
        });
    }

    // A single tap on a child is reported as an item click; touches are never consumed
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childAt = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The conditions short-circuit, so the detector is fed only while a child lies under the
        // touch and a listener exists.
        if (!(childAt == null || this.itemListener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            this.itemListener.onItemClick(childAt, recyclerView.getChildAdapterPosition(childAt));
        }
        // Returning false leaves scrolling and child clicks to the RecyclerView, and means this
        // listener's onTouchEvent is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }
}
