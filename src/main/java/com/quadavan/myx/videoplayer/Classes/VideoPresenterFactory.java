package com.quadavan.myx.videoplayer.Classes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Builds a new video presenter on each request, from the module and the two providers.
 */
public final class VideoPresenterFactory implements Factory<VideoContract.VideoPresenter> {
    private Provider<CompositeDisposable> secondProvider;
    private Provider<VideoRepository> firstProvider;
    private VideoPresenterModule module;

    public VideoPresenterFactory(VideoPresenterModule module, Provider<VideoRepository> firstProvider, Provider<CompositeDisposable> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public VideoContract.VideoPresenter get() {
        return providePresenterInstance();
    }

    public static VideoContract.VideoPresenter providePresenter(VideoPresenterModule instance, VideoRepository first, CompositeDisposable second) {
        return Preconditions.checkNotNull(instance.providePresenter(first, second), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VideoContract.VideoPresenter providePresenterFromProviders(VideoPresenterModule module, Provider<VideoRepository> first, Provider<CompositeDisposable> second) {
        // Both providers are read on every call, so each presenter gets the values current at that
        // moment.
        return providePresenter(module, first.get(), second.get());
    }

    /**
     * Takes its module and providers from this instance's fields.
     */
    public VideoContract.VideoPresenter providePresenterInstance() {
        return providePresenterFromProviders(this.module, this.firstProvider, this.secondProvider);
    }
}
