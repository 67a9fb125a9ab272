/*
 * Binds an AlbumFragment to its inflated layout. The constructor finds the album RecyclerView, the
 * back-to-top Button and the hidden LinearLayout in the source view and stores them in the
 * fragment's fields. It then sends clicks from four views (back to top, delete, select all, close)
 * to the fragment's one onButtonClick method. unbind undoes all of this, and the four View fields
 * are kept only so unbind can detach those listeners.
 */
package com.quadavan.myx.videoplayer.Fragement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavan.myx.videoplayer.R;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  private View viewBackToTop;

  private View viewDelete;

  private View viewSelectAll;

  private View viewClose;

  public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the quoted text in its message, if the id is absent or
    // the view is not a RecyclerView, so the layout must contain every id looked up here.
    target.lvAlbums = Utils.findRequiredViewAsType(source, R.id.lvAlbums, "field 'lvAlbums'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBackToTop, "field 'btnBackToTop' and method 'onButtonClick'");
    target.btnBackToTop = Utils.castView(view, R.id.btnBackToTop, "field 'btnBackToTop'", Button.class);
    viewBackToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.llHidden = Utils.findRequiredViewAsType(source, R.id.llHidden, "field 'llHidden'", LinearLayout.class);
    // Delete, select-all and close get a listener but no fragment field; one handler serves all
    // four and receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onButtonClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectAll, "method 'onButtonClick'");
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onButtonClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumFragment target = this.target;
    // Clearing target before anything else makes a second unbind call fail here rather than touch
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAlbums = null;
    target.btnBackToTop = null;
    target.llHidden = null;

    // Each anonymous listener captures the fragment, so detaching it stops the views from keeping
    // the fragment reachable.
    viewBackToTop.setOnClickListener(null);
    viewBackToTop = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
