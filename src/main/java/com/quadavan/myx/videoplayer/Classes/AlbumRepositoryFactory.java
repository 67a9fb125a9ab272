/*
 * Dagger factory that calls RepositoryModule.provideAlbumRepository on each get and turns a null
 * result into a NullPointerException with the given message.
 */
package com.quadavan.myx.videoplayer.Classes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumRepositoryFactory implements Factory<AlbumRepository> {
  private final RepositoryModule module;

  public AlbumRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public AlbumRepository get() {
    return Preconditions.checkNotNull(
        module.provideAlbumRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; nothing is cached.
   */
  public static AlbumRepositoryFactory create(RepositoryModule module) {
    return new AlbumRepositoryFactory(module);
  }

}
