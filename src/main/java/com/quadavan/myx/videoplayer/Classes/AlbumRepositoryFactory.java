package com.quadavan.myx.videoplayer.Classes;

public final class AlbumRepositoryFactory implements a.a.b_2<AlbumRepository> {
  private final RepositoryModule module;

  public AlbumRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public AlbumRepository get() {
    return a.a.d.a(
        module.provideAlbumRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AlbumRepositoryFactory create(RepositoryModule module) {
    return new AlbumRepositoryFactory(module);
  }

  @Override
  public Object b() {
    return get();
  }
}
