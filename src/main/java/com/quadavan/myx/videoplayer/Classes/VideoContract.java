/*
 * Declares the view and presenter roles for a list of video files, mirroring the album contract
 * with VideoFile entries in place of albums. The presenter is bound to VideoView2 through
 * MvpPresenter and drives its loading, empty, error, scroll and back-to-top states. Selection
 * changes go through the presenter, with the VideoAdapter passed in.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.content.Intent;

import com.quadavan.myx.videoplayer.Adapter.VideoAdapter;
import com.quadavan.myx.videoplayer.model.VideoFile;

import java.util.List;

public interface VideoContract {
    /**
     * Callback that receives a changed position as an int.
     */
    interface VideoPositionListener {
        void onPositionChanged(int i);
    }

    interface VideoPresenter extends MvpPresenter<VideoView2> {
        boolean startSelection(VideoAdapter videoAdapter, int i);

        void backToTop();

        void load(Context context);

        void setPadding(int left, int top, int right, int bottom);

        void handleIntent(Context context, Intent intent);

        void closeSelection(VideoAdapter adapter);

        void toggleSelection(VideoFile videoEntry);

        void selectAll(List<VideoFile> videoList);

        void showVideosSorted(List<VideoFile> videoList, String sortOrder);

        void deleteSelected(List<VideoFile> videoList);
    }

    interface VideoView2 extends LoadingView {

        void sortList(String sortOrder);

        void showVideos(List<VideoFile> videoList);

        void showEmptyView();

        void showErrorView();

        void hideBackToTopButton();

        void scrollToTop();

        void showBackToTopButton();
    }
}
