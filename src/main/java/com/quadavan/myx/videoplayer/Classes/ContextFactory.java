/*
 * Exposes AppModule's stored Context through a factory whose get() and static helpers all return
 * that same object. If the module holds null, Preconditions.checkNotNull throws
 * NullPointerException.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  public Context get() {
    return provideContext(module);
  }

  /**
   * Delegates unchanged to provideNonNullContext.
   */
  public static Context provideContext(AppModule instance) {
    return provideNonNullContext(instance);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  /**
   * Passes the module's context to Preconditions.checkNotNull with a message about null returns.
   */
  public static Context provideNonNullContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
