package com.sydevo.aiartgenerator.di;

import com.sydevo.aiartgenerator.network.api.ApiArtService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_GetApiArtServiceFactory implements dagger.internal.Factory<com.sydevo.aiartgenerator.network.api.ApiArtService> {
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;
  
  public Module_GetApiArtServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }
  
  @Override
  public ApiArtService get() {
    // Each call asks retrofitProvider again, so whether one Retrofit is shared depends on how that
    // provider is scoped.
    return getApiArtService(retrofitProvider.get());
  }
  
  public static Module_GetApiArtServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new Module_GetApiArtServiceFactory(retrofitProvider);
  }
  
  /**
   * Throws NullPointerException if Module returns null, so a null service is never handed on.
   */
  public static ApiArtService getApiArtService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.getApiArtService(retrofit));
  }
}
