package com.sydevo.aiartgenerator.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class Module_GetTextOkHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final javax.inject.Provider<okhttp3.Interceptor> interceptorProvider;
  
  public Module_GetTextOkHttpClientFactory(Provider<Interceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }
  
  @Override
  public OkHttpClient get() {
    // Asks the interceptor provider on every call and forwards its value to Module; no client is
    // cached here.
    return getTextOkHttpClient(interceptorProvider.get());
  }
  
  public static Module_GetTextOkHttpClientFactory create(Provider<Interceptor> interceptorProvider) {
    return new Module_GetTextOkHttpClientFactory(interceptorProvider);
  }
  
  /**
   * Throws NullPointerException if Module returns a null client.
   */
  public static OkHttpClient getTextOkHttpClient(Interceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.getTextOkHttpClient(interceptor));
  }
}
