package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.content.Intent;

import com.quadavan.myx.videoplayer.Adapter.VideoAdapter;
import com.quadavan.myx.videoplayer.model.VideoFile;

import java.util.List;

public interface VideoContract {
    interface VideoPositionListener {
        void onPositionChanged(int i);
    }

    interface VideoPresenter extends MvpPresenter<VideoView2> {
        boolean onVideoTap(VideoAdapter videoAdapter, int i);

        void loadVideos();

        void attach(Context context);

        void setPadding(int left, int top, int right, int bottom);

        void handleIntent(Context context, Intent intent);

        void setAdapter(VideoAdapter adapter);

        void addVideo(VideoFile videoEntry);

        void showVideos(List<VideoFile> videoList);

        void showVideosWithTitle(List<VideoFile> videoList, String title);

        void updateVideos(List<VideoFile> videoList);
    }

    interface VideoView2 extends LoadingView {

        void showTitle(String str);

        void showVideos(List<VideoFile> videoList);

        void showEmptyView();

        void showErrorView();

        void hideLoading3();

        void hideProgress();

        void showLoading3();
    }
}
