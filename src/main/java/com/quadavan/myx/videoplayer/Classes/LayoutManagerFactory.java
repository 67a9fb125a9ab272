package com.quadavan.myx.videoplayer.Classes;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public final class LayoutManagerFactory implements a.a.b_2<LinearLayoutManager> {
  private AppModule module;

  private javax.a.a_2<Context> context;

  public LayoutManagerFactory(AppModule module, javax.a.a_2<Context> context) {
    this.module = module;
    this.context = context;
  }

  public LinearLayoutManager get() {
    return provideLayoutManager(module, context);
  }

  /**
   * Builds a new manager from the given context on each call.
   */
  public static LinearLayoutManager provideLayoutManager(AppModule instance, Context context) {
    return a.a.d.a(
        instance.provideLayoutManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the context through the provider on every call, then delegates to the overload above.
   */
  public static LinearLayoutManager provideLayoutManager(
      AppModule instance, javax.a.a_2<Context> context) {
    return provideLayoutManager(instance, context.b());
  }

  @Override
  public Object b() {
    return get();
  }
}
