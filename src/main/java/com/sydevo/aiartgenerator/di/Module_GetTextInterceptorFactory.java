package com.sydevo.aiartgenerator.di;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class Module_GetTextInterceptorFactory implements dagger.internal.Factory<okhttp3.Interceptor> {
  
  @Override
  public Interceptor get() {
    return getTextInterceptor();
  }
  
  /**
   * Returns one shared instance because the factory has no state; it is created when
   * InstanceHolder is first loaded.
   */
  public static Module_GetTextInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  public static Interceptor getTextInterceptor() {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.getTextInterceptor());
  }
  
  private static final class InstanceHolder {
    private static final Module_GetTextInterceptorFactory INSTANCE = new Module_GetTextInterceptorFactory();
  }
}
