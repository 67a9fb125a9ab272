/*
 * Binds a VideoFragment to its layout. The constructor stores the video RecyclerView, the hidden
 * LinearLayout and the delete, select-all and back-to-top Buttons in the fragment's fields. It
 * routes clicks from those three buttons and from the close view to the fragment's onButtonClick.
 * unbind clears both the fields and the listeners, so the fragment must not use these views after
 * calling it.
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

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View viewDelete;

  private View viewSelectAll;

  private View viewBackToTop;

  private View viewClose;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.lvVideos = Utils.findRequiredViewAsType(source, R.id.lvVideos, "field 'lvVideos'", RecyclerView.class);
    target.llHidden = Utils.findRequiredViewAsType(source, R.id.llHidden, "field 'llHidden'", LinearLayout.class);
    // Delete is both a field and a click target, so one lookup feeds castView, which throws
    // IllegalStateException if the view is not a Button, and then feeds the listener.
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onButtonClick'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    viewDelete = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, and passes
    // through only the first one to onButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectAll, "field 'btnSelectAll' and method 'onButtonClick'");
    target.btnSelectAll = Utils.castView(view, R.id.btnSelectAll, "field 'btnSelectAll'", Button.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackToTop, "field 'btnBackToTop' and method 'onButtonClick'");
    target.btnBackToTop = Utils.castView(view, R.id.btnBackToTop, "field 'btnBackToTop'", Button.class);
    viewBackToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // Close has no field on the fragment; only its listener is bound, and the view is held in
    // viewClose for unbind.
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
    VideoFragment target = this.target;
    // target is nulled first, so calling unbind twice throws here instead of dereferencing cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVideos = null;
    target.llHidden = null;
    target.btnDelete = null;
    target.btnSelectAll = null;
    target.btnBackToTop = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the views no
    // longer reference it.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewBackToTop.setOnClickListener(null);
    viewBackToTop = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
