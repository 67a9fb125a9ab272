package com.quadavan.myx.videoplayer.Classes;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AlbumRepositoryFactory implements Factory<AlbumRepository> {
  private final RepositoryModule module;

  public AlbumRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public AlbumRepository get() {
    return Preconditions.checkNotNull(
        module.provideAlbumRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AlbumRepositoryFactory create(RepositoryModule module) {
    return new AlbumRepositoryFactory(module);
  }

}
