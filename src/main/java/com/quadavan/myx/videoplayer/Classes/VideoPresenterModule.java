/*
 * Builds a new VideoListPresenter from the given repository and disposable container on every
 * call; the factory in this package calls it.
 */
package com.quadavan.myx.videoplayer.Classes;

import io.reactivex.disposables.CompositeDisposable;

public class VideoPresenterModule {

    VideoContract.VideoPresenter providePresenter(VideoRepository videoRepository , CompositeDisposable disposableContainer) {
        return new VideoListPresenter(videoRepository , disposableContainer);
    }
}
