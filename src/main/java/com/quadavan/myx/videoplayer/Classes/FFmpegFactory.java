package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;

public final class FFmpegFactory implements a.a.b_2<com.github.hiteshsondhi88.libffmpeg.c> {
  private final FFmpegModule module;

  private final ContextFactory contextProvider;

  public FFmpegFactory(FFmpegModule module, ContextFactory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public com.github.hiteshsondhi88.libffmpeg.c get() {
    return provideFFmpeg(module, contextProvider.get());
  }

  public static FFmpegFactory create(FFmpegModule module, ContextFactory contextProvider) {
    return new FFmpegFactory(module, contextProvider);
  }

  public static com.github.hiteshsondhi88.libffmpeg.c provideFFmpeg(FFmpegModule instance, Context context) {
    return a.a.d.a(
        instance.provideFFmpeg(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }
}
