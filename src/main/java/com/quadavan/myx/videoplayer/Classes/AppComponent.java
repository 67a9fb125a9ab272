/*
 * Root injector: creates album and video fragment injectors from their modules and injects the
 * application.
 */
package com.quadavan.myx.videoplayer.Classes;

public interface AppComponent {
    VideoFragmentInjector videoComponent(VideoPresenterModule m);

    AlbumFragmentInjector albumComponent(AlbumPresenterModule m);

    void inject(ViMaxApplication application);
}
