package com.quadavan.myx.videoplayer.Classes;

public class VideoPresenterModule {

    /**
     * Each call returns a new VideoListPresenter built from the given repository and container.
     */
    VideoContract.VideoPresenter providePresenter(VideoRepository videoRepository , b.a.b.a_2 disposableContainer) {
        return new VideoListPresenter(videoRepository , disposableContainer);
    }
}
