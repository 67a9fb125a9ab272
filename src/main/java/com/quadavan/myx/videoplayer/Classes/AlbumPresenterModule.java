/*
 * Builds a new AlbumPresenter from the given repositories and disposable container on every call.
 */
package com.quadavan.myx.videoplayer.Classes;

import io.reactivex.disposables.CompositeDisposable;

public class AlbumPresenterModule {
    AlbumContract.AlbumPresenterContract providePresenter(AlbumRepository repository, VideoRepository videoRepository, CompositeDisposable disposables) {
        return new AlbumPresenter(repository, videoRepository, disposables);
    }
}
