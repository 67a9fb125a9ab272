/*
 * Creates album presenters for injection: get() reads one AlbumRepository, one VideoRepository and
 * one CompositeDisposable from its providers and has AlbumPresenterModule build the presenter. A
 * null result is rejected by Preconditions.checkNotNull. The static overloads let a component run
 * the same path with values it already holds, as DaggerAppComponent does.
 */
package com.quadavan.myx.videoplayer.Classes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class AlbumPresenterFactory implements Factory<AlbumContract.AlbumPresenterContract> {
  private AlbumPresenterModule module;

  private Provider<AlbumRepository> albumRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<CompositeDisposable> disposablesProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get() or the provider overload
   * runs.
   */
  public AlbumPresenterFactory(
      AlbumPresenterModule module,
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.module = module;
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Every call builds a fresh presenter through the module. The result is passed to Preconditions.checkNotNull with a
   * message about null returns.
   */
  public static AlbumContract.AlbumPresenterContract providePresenter(
      AlbumPresenterModule module, AlbumRepository repository, VideoRepository videoRepository, CompositeDisposable disposables) {
    return Preconditions.checkNotNull(
        module.providePresenter(repository, videoRepository, disposables), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls get() on each provider once per presenter, then delegates to the overload above.
   */
  public static AlbumContract.AlbumPresenterContract providePresenter(
      AlbumPresenterModule module,
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return providePresenter(
        module, albumRepositoryProvider.get(), videoRepositoryProvider.get(), disposablesProvider.get());
  }

  /**
   * Results are not cached, so each call asks the module for a new presenter; whether the
   * repositories are shared depends on the providers passed in.
   */
  public AlbumContract.AlbumPresenterContract get() {
    return providePresenter(
        module, albumRepositoryProvider, videoRepositoryProvider, disposablesProvider);
  }

}
