package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.content.Intent;

import com.quadavan.myx.videoplayer.Adapter.AlbumAdapter;
import com.quadavan.myx.videoplayer.model.NamedItem;

import java.util.List;

/**
 * Contract between the album screen and its presenter.
 */
public interface AlbumContract {
    interface AlbumView extends LoadingView {

        void showTitle(String title);

        void showAlbums(List<NamedItem> albumList);

        void showEmptyView();

        void showLoading2();

        void showErrorView();

        void hideLoading2();

        void hideProgress();
    }

    interface AlbumPresenterContract extends MvpPresenter<AlbumView> {
        boolean onAlbumTap(AlbumAdapter adapter, int position);

        void loadAlbums();

        void attach(Context context);

        /**
         * Values are in the order left, top, right, bottom.
         */
        void setPadding(int left, int top, int right, int bottom);

        void handleIntent(Context context, Intent intent);

        void setAdapter(AlbumAdapter adapter);

        void setAlbum(NamedItem album);

        void showAlbums(List<NamedItem> albumsList);

        /**
         * Like showAlbums, but also passes a title for the view.
         */
        void showAlbumsWithTitle(List<NamedItem> albumsList, String title);

        /**
         * Takes a full replacement list of albums.
         */
        void updateAlbums(List<NamedItem> albumsList);
    }

    /**
     * Callback for a changed position.
     */
    interface PositionListener {
        void onPositionChanged(int position);
    }
}
