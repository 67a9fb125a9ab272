package com.quadavan.myx.videoplayer.Fragement;

import android.support.v7.widget.LinearLayoutManager;

import com.quadavan.myx.videoplayer.Classes.AlbumContract.AlbumPresenter;

public final class AlbumFragmentInjector {

  public AlbumFragmentInjector(){}

  public static void setLayoutManager(AlbumFragment fragment, LinearLayoutManager layoutManager){
    fragment.layoutManager = layoutManager;
  }

  public static void setAlbumListener(AlbumFragment fragment, AlbumPresenter albumPresenter){
    fragment.presenter = albumPresenter;
  }
}
