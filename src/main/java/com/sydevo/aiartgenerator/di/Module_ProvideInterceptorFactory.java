package com.sydevo.aiartgenerator.di;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class Module_ProvideInterceptorFactory implements dagger.internal.Factory<okhttp3.Interceptor> {
  
  @Override
  public Interceptor get() {
    return provideInterceptor();
  }
  
  /**
   * The factory holds no state, so a single instance is shared; InstanceHolder creates it lazily
   * on first request.
   */
  public static Module_ProvideInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  public static Interceptor provideInterceptor() {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideInterceptor());
  }
  
  private static final class InstanceHolder {
    private static final Module_ProvideInterceptorFactory INSTANCE = new Module_ProvideInterceptorFactory();
  }
}
