/*
 * Declares the view and presenter roles for an album list screen, plus a position callback. The
 * presenter is typed to AlbumView through MvpPresenter, so it can drive loading, empty, error and
 * back-to-top states. The view forwards selection, sorting, deletion and intent handling to the
 * presenter.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.content.Intent;

import com.quadavan.myx.videoplayer.Adapter.AlbumAdapter;
import com.quadavan.myx.videoplayer.model.NamedItem;

import java.util.List;

public interface AlbumContract {
    interface AlbumView extends LoadingView {

        /**
         * The sort order is passed as a plain string; the values it accepts are set by
         * implementations.
         */
        void sortList(String sortOrder);

        void showAlbums(List<NamedItem> albumList);

        void showEmptyView();

        void showBackToTopButton();

        void showErrorView();

        void hideBackToTopButton();

        void scrollToTop();
    }

    interface AlbumPresenterContract extends MvpPresenter<AlbumView> {
        /**
         * Takes the adapter and the pressed position; what the returned boolean means is left to
         * the implementing presenter.
         */
        boolean startSelection(AlbumAdapter adapter, int position);

        void backToTop();

        void load(Context context);

        void setPadding(int left, int top, int right, int bottom);

        void handleIntent(Context context, Intent intent);

        void closeSelection(AlbumAdapter adapter);

        void toggleSelection(NamedItem album);

        void selectAll(List<NamedItem> albumsList);

        void showAlbumsSorted(List<NamedItem> albumsList, String sortOrder);

        void deleteSelected(List<NamedItem> albumsList);
    }

    interface PositionListener {
        void onPositionChanged(int position);
    }
}
