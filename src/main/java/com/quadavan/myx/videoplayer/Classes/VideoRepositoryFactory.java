package com.quadavan.myx.videoplayer.Classes;

public final class VideoRepositoryFactory implements a.a.b_2<VideoRepository> {
  private final RepositoryModule module;

  public VideoRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public VideoRepository get() {
    return a.a.d.a(
        module.provideVideoRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoRepositoryFactory create(RepositoryModule module) {
    return new VideoRepositoryFactory(module);
  }

  @Override
  public Object b() {
    return get();
  }
}
