package com.sydevo.aiartgenerator.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class Module_GetArtOkHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final javax.inject.Provider<okhttp3.Interceptor> interceptorProvider;
  
  public Module_GetArtOkHttpClientFactory(Provider<Interceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }
  
  @Override
  public OkHttpClient get() {
    // Every call fetches the interceptor anew and asks Module for a client; nothing is cached
    // here.
    return getArtOkHttpClient(interceptorProvider.get());
  }
  
  public static Module_GetArtOkHttpClientFactory create(Provider<Interceptor> interceptorProvider) {
    return new Module_GetArtOkHttpClientFactory(interceptorProvider);
  }
  
  /**
   * A null client from Module causes NullPointerException here.
   */
  public static OkHttpClient getArtOkHttpClient(Interceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.getArtOkHttpClient(interceptor));
  }
}
