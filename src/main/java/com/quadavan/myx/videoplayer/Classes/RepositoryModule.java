/*
 * Creates new VideoRepository and AlbumRepository instances on each call.
 */
package com.quadavan.myx.videoplayer.Classes;

public class RepositoryModule {
    VideoRepository provideVideoRepository() {
        return new VideoRepository();
    }

    AlbumRepository provideAlbumRepository() {
        return new AlbumRepository();
    }
}
