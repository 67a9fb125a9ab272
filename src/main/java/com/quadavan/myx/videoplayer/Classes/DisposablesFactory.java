/*
 * Hands out CompositeDisposable instances from AppModule. AppModule creates a new one on each
 * call, so every get() or static call returns a separate container, and a null result is rejected
 * by Preconditions.checkNotNull.
 */
package com.quadavan.myx.videoplayer.Classes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class DisposablesFactory implements Factory<CompositeDisposable> {
  private AppModule module;

  public DisposablesFactory(AppModule module) {
    this.module = module;
  }

  public static CompositeDisposable provideDisposables(AppModule instance) {
    return provideNonNullDisposables(instance);
  }

  public static CompositeDisposable provideNonNullDisposables(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public CompositeDisposable get() {
    return provideDisposables(module);
  }

}
