/*
 * A Dagger factory that supplies the video presenter. get resolves the repository and disposables
 * providers on every call and hands the results to the module. Each call therefore yields whatever
 * the module returns, which for VideoPresenterModule is a new VideoListPresenter.
 */
package com.quadavan.myx.videoplayer.Classes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class VideoPresenterFactory implements Factory<VideoContract.VideoPresenter> {
    private Provider<CompositeDisposable> disposablesProvider;
    private Provider<VideoRepository> repositoryProvider;
    private VideoPresenterModule module;

    public VideoPresenterFactory(VideoPresenterModule module, Provider<VideoRepository> repositoryProvider, Provider<CompositeDisposable> disposablesProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public VideoContract.VideoPresenter get() {
        return providePresenterInstance();
    }

    public static VideoContract.VideoPresenter providePresenter(VideoPresenterModule instance, VideoRepository repository, CompositeDisposable disposables) {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of passing null on.
        return Preconditions.checkNotNull(instance.providePresenter(repository, disposables), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Both providers are read here, once for each presenter built.
     */
    public static VideoContract.VideoPresenter providePresenterFromProviders(VideoPresenterModule module, Provider<VideoRepository> repository, Provider<CompositeDisposable> disposables) {
        return providePresenter(module, repository.get(), disposables.get());
    }

    public VideoContract.VideoPresenter providePresenterInstance() {
        return providePresenterFromProviders(this.module, this.repositoryProvider, this.disposablesProvider);
    }
}
