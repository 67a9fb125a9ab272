/*
 * Writes AlbumFragment's package-private layoutManager and presenter fields from outside the
 * class. It sits in the same package for that reason and only assigns, with no checks.
 */
package com.quadavan.myx.videoplayer.Fragement;

import android.support.v7.widget.LinearLayoutManager;

import com.quadavan.myx.videoplayer.Classes.AlbumContract.AlbumPresenterContract;

public final class AlbumFragmentAccessor {

  public AlbumFragmentAccessor(){}

  public static void setLayoutManager(AlbumFragment fragment, LinearLayoutManager layoutManager){
    fragment.layoutManager = layoutManager;
  }

  public static void setPresenter(AlbumFragment fragment, AlbumPresenterContract albumPresenter){
    fragment.presenter = albumPresenter;
  }
}
