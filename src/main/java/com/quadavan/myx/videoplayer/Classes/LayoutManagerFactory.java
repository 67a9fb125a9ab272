/*
 * Produces LinearLayoutManager objects from AppModule for a context. get() reads the context
 * provider and passes the result to the static overload, which asks the module for a new manager
 * and rejects a null result with Preconditions.checkNotNull.
 */
package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
  private AppModule module;

  private Provider<Context> context;

  public LayoutManagerFactory(AppModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public LinearLayoutManager get() {
    return provideLayoutManager(module, context);
  }

  public static LinearLayoutManager provideLayoutManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LinearLayoutManager provideLayoutManager(
      AppModule instance, Provider<Context> context) {
    // Reads the context provider once per call.
    return provideLayoutManager(instance, context.get());
  }

}
