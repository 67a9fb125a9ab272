package com.quadavan.myx.videoplayer.Classes;

public class AlbumPresenterModule {
    /**
     * Returns a new AlbumPresenter on every call; nothing is kept here.
     */
    AlbumContract.AlbumPresenterContract providePresenter(AlbumRepository repository, VideoRepository videoRepository, b.a.b.a_2 disposables) {
        return new AlbumPresenter(repository, videoRepository, disposables);
    }
}
