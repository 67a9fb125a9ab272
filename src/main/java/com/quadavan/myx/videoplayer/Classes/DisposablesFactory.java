package com.quadavan.myx.videoplayer.Classes;

public final class DisposablesFactory implements a.a.b_2<b.a.b.a_2> {
  private AppModule module;

  public DisposablesFactory(AppModule module) {
    this.module = module;
  }

  public static b.a.b.a_2 provideDisposables(AppModule instance) {
    return provideNonNullDisposables(instance);
  }

  /**
   * Each call asks the module for a new container, so callers never share one.
   */
  public static b.a.b.a_2 provideNonNullDisposables(AppModule instance) {
    return a.a.d.a(
        instance.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public b.a.b.a_2 get() {
    return provideDisposables(module);
  }

  @Override
  public Object b() {
    return get();
  }
}
