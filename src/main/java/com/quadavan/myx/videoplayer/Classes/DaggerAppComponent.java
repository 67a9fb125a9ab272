/*
 * Wires the app's object graph by hand. The Builder requires an AppModule and supplies default
 * FFmpeg and repository modules, and initialize wraps the FFmpeg, VideoRepository and
 * AlbumRepository factories in DoubleCheck so that each is created once and shared. Every fragment
 * injection through videoComponent or albumComponent builds a fresh presenter, CompositeDisposable
 * and LinearLayoutManager, while the repositories come from the shared singletons. inject hands
 * the single FFmpeg instance to the application.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.support.v7.widget.LinearLayoutManager;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.quadavan.myx.videoplayer.Fragement.AlbumFragment;
import com.quadavan.myx.videoplayer.Fragement.AlbumFragmentAccessor;
import com.quadavan.myx.videoplayer.Fragement.VideoFragment;
import com.quadavan.myx.videoplayer.Fragement.VideoFragmentAccessor;

public final class DaggerAppComponent implements AppComponent {
  private Provider<FFmpeg> ffmpegProvider;

  private Provider<VideoRepository> repositoryProvider;

  private Provider<AlbumRepository> albumRepositoryProvider;

  private AppModule appModule;

  private ContextFactory contextFactory;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // contextFactory has to exist before the FFmpeg factory, which reads the context from it.
    this.contextFactory = ContextFactory.create(builder.appModule);
    // DoubleCheck keeps the first get() result, so FFmpeg is built on first use and reused
    // afterwards.
    this.ffmpegProvider =
        DoubleCheck.provider(FFmpegFactory.create(builder.ffmpegModule, contextFactory));
    this.appModule = builder.appModule;
    // Both repository providers are cached and come from the same RepositoryModule, so the album
    // and video presenters share one VideoRepository instance.
    this.repositoryProvider =
        DoubleCheck.provider(VideoRepositoryFactory.create(builder.repositoryModule));
    this.albumRepositoryProvider =
        DoubleCheck.provider(AlbumRepositoryFactory.create(builder.repositoryModule));
  }

  @Override
  public VideoFragmentInjector videoComponent(VideoPresenterModule m) {
    return new VideoComponentImpl(m);
  }

  @Override
  public AlbumFragmentInjector albumComponent(AlbumPresenterModule m) {
    return new AlbumComponentImpl(m);
  }

  @Override
  public void inject(ViMaxApplication application) {
    injectViMaxApplication(application);
  }

  /**
   * Each call yields a new LinearLayoutManager, so two fragments never share one.
   */
  private LinearLayoutManager provideLayoutManager() {
    return LayoutManagerFactory.provideLayoutManager(
        appModule, ContextFactory.provideNonNullContext(appModule));
  }

  /**
   * Reads get() on the FFmpeg provider and hands the result to the application.
   */
  private ViMaxApplication injectViMaxApplication(ViMaxApplication instance) {
    FfmpegInjector.injectFfmpeg(instance, ffmpegProvider.get());
    return instance;
  }

  /**
   * Album fragment injector holding the module given to albumComponent, which must be non-null.
   */
  private final class AlbumComponentImpl implements AlbumFragmentInjector {
    private AlbumPresenterModule module;

    private AlbumComponentImpl(AlbumPresenterModule m) {
      this.module = Preconditions.checkNotNull(m);
    }

    /**
     * Each call creates a presenter from the shared album and video repositories and a new
     * CompositeDisposable.
     */
    private AlbumContract.AlbumPresenterContract albumPresenter() {
      return AlbumPresenterFactory.providePresenter(
          module,
          DaggerAppComponent.this.albumRepositoryProvider.get(),
          DaggerAppComponent.this.repositoryProvider.get(),
          DisposablesFactory.provideNonNullDisposables(DaggerAppComponent.this.appModule));
    }

    @Override
    public void injectAlbumFragment(AlbumFragment f) {
      injectAlbumFragmentFields(f);
    }

    private AlbumFragment injectAlbumFragmentFields(AlbumFragment instance) {

      // Each injection replaces both the presenter and the layout manager with new objects.
      AlbumFragmentAccessor.setPresenter(instance, albumPresenter());
      AlbumFragmentAccessor.setLayoutManager(instance, provideLayoutManager());

      return instance;
    }
  }

  /**
   * Video fragment injector holding the module given to videoComponent, which must be non-null.
   */
  private final class VideoComponentImpl implements VideoFragmentInjector {
    private VideoPresenterModule module;

    private VideoComponentImpl(VideoPresenterModule m) {
      this.module = Preconditions.checkNotNull(m);
    }

    /**
     * Uses only the shared VideoRepository plus a fresh disposable container.
     */
    private VideoContract.VideoPresenter videoPresenter() {
      return VideoPresenterFactory.providePresenter(
          module,
          DaggerAppComponent.this.repositoryProvider.get(),
          DisposablesFactory.provideNonNullDisposables(DaggerAppComponent.this.appModule));
    }

    @Override
    public void injectInto(VideoFragment f) {
      injectVideoFragment(f);
    }

    private VideoFragment injectVideoFragment(VideoFragment instance) {

      VideoFragmentAccessor.setPresenter(instance, videoPresenter());
      VideoFragmentAccessor.setLayoutManager(instance, provideLayoutManager());

      return instance;
    }
  }

  public static final class Builder {
    private AppModule appModule;

    private FFmpegModule ffmpegModule;

    private RepositoryModule repositoryModule;

    private Builder() {}

    /**
     * Only AppModule is mandatory; a missing FFmpegModule or RepositoryModule is replaced by a
     * default instance before the component is built.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (ffmpegModule == null) {
        this.ffmpegModule = new FFmpegModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Setters reject null at once, so build() sees null only for modules that were never set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder ffmpegModule(FFmpegModule ffmpegModule) {
      this.ffmpegModule = Preconditions.checkNotNull(ffmpegModule);
      return this;
    }
  }
}
