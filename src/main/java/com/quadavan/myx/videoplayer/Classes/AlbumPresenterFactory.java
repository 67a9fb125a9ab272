package com.quadavan.myx.videoplayer.Classes;

public final class AlbumPresenterFactory implements a.a.b_2<AlbumContract.AlbumPresenterContract> {
  private AlbumPresenterModule module;

  private javax.a.a_2<AlbumRepository> albumRepositoryProvider;

  private javax.a.a_2<VideoRepository> videoRepositoryProvider;

  private javax.a.a_2<b.a.b.a_2> disposablesProvider;

  public AlbumPresenterFactory(
      AlbumPresenterModule module,
      javax.a.a_2<AlbumRepository> albumRepositoryProvider,
      javax.a.a_2<VideoRepository> videoRepositoryProvider,
      javax.a.a_2<b.a.b.a_2> disposablesProvider) {
    this.module = module;
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Every call builds a fresh presenter through the module. The result is passed to a.a.d.a with a
   * message about null returns.
   */
  public static AlbumContract.AlbumPresenterContract providePresenter(
      AlbumPresenterModule module, AlbumRepository repository, VideoRepository videoRepository, b.a.b.a_2 disposables) {
    return a.a.d.a(
        module.providePresenter(repository, videoRepository, disposables), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls b() on each provider once per presenter, then delegates to the overload above.
   */
  public static AlbumContract.AlbumPresenterContract providePresenter(
      AlbumPresenterModule module,
      javax.a.a_2<AlbumRepository> albumRepositoryProvider,
      javax.a.a_2<VideoRepository> videoRepositoryProvider,
      javax.a.a_2<b.a.b.a_2> disposablesProvider) {
    return providePresenter(
        module, albumRepositoryProvider.b(), videoRepositoryProvider.b(), disposablesProvider.b());
  }

  /**
   * Each get() yields a new presenter, never a shared one.
   */
  public AlbumContract.AlbumPresenterContract get() {
    return providePresenter(
        module, albumRepositoryProvider, videoRepositoryProvider, disposablesProvider);
  }

  @Override
  public Object b() {
    return get();
  }
}
