/*
 * Dagger factory that calls RepositoryModule.provideVideoRepository on each get and turns a null
 * result into a NullPointerException with the given message.
 */
package com.quadavan.myx.videoplayer.Classes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRepositoryFactory implements Factory<VideoRepository> {
  private final RepositoryModule module;

  public VideoRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public VideoRepository get() {
    return Preconditions.checkNotNull(
        module.provideVideoRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; nothing is cached.
   */
  public static VideoRepositoryFactory create(RepositoryModule module) {
    return new VideoRepositoryFactory(module);
  }

}
