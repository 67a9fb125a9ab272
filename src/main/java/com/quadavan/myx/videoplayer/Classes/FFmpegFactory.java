/*
 * Dagger factory that asks ContextFactory for a Context on each get and passes it to
 * FFmpegModule.provideFFmpeg. A null result fails with a NullPointerException carrying the
 * message.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FFmpegFactory implements Factory<FFmpeg> {
  private final FFmpegModule module;

  private final ContextFactory contextProvider;

  public FFmpegFactory(FFmpegModule module, ContextFactory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public FFmpeg get() {
    return provideFFmpeg(module, contextProvider.get());
  }

  public static FFmpegFactory create(FFmpegModule module, ContextFactory contextProvider) {
    return new FFmpegFactory(module, contextProvider);
  }

  /**
   * Static, so a module and context can be used directly without building a factory.
   */
  public static FFmpeg provideFFmpeg(FFmpegModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideFFmpeg(context), "Cannot return null from a non-@Nullable @Provides method");
  }

}
