/*
 * An Application subclass that builds the app-wide Dagger component at startup, injects itself
 * into it and loads the FFmpeg binary. The component also creates subcomponents for the video and
 * album fragments on demand. Each one is stored in a field, and the matching clear method resets
 * that field to null.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.app.Application;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegLoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

public class ViMaxApplication extends Application {

    AppComponent appComponent;
    FFmpeg ffmpeg;
    VideoFragmentInjector videoFragmentInjector;
    AlbumFragmentInjector albumComponent;

    /**
     * The component receives the application through AppModule, plus modules for FFmpeg and the
     * repository.
     */
    private AppComponent createAppComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .ffmpegModule(new FFmpegModule())
                .repositoryModule(new RepositoryModule())
                .build();
    }

    // Loads the FFmpeg binary; a load failure is ignored
    private void initFfmpeg() {
        try {
            // All callbacks are empty, so neither a successful nor a finished load has any effect
            // here.
            ffmpeg.loadBinary(new FFmpegLoadBinaryResponseHandler() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {

                }

                @Override
                public void onFinish() {

                }
            });
        } catch (FFmpegNotSupportedException e) {

        }
    }

    public VideoFragmentInjector getVideoFragmentInjector() {
        // Each call builds a new subcomponent with a fresh VideoPresenterModule and overwrites the
        // stored one.
        videoFragmentInjector = appComponent.videoComponent(new VideoPresenterModule());
        return videoFragmentInjector;
    }

    public AlbumFragmentInjector getAlbumComponent() {
        albumComponent = appComponent.albumComponent(new AlbumPresenterModule());
        return albumComponent;
    }

    public void clearVideoFragmentInjector() {
        videoFragmentInjector = null;
    }

    public void clearAlbumComponent() {
        albumComponent = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = createAppComponent();
        // This must run before initFfmpeg: ffmpeg is not assigned in this class, and initFfmpeg
        // calls loadBinary on it.
        appComponent.inject(this);
        this.initFfmpeg();
        viewhelper.AppHelper.loadAppList(this);
    }

}
