package com.sydevo.aiartgenerator.di;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class Module_GetInterceptorFactory implements dagger.internal.Factory<okhttp3.Interceptor> {
  
  @Override
  public Interceptor get() {
    return getInterceptor();
  }
  
  /**
   * The factory holds no state, so every caller shares one instance, created when InstanceHolder
   * first loads.
   */
  public static Module_GetInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  public static Interceptor getInterceptor() {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.getInterceptor());
  }
  
  private static final class InstanceHolder {
    private static final Module_GetInterceptorFactory INSTANCE = new Module_GetInterceptorFactory();
  }
}
