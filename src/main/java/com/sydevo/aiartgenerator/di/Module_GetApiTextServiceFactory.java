package com.sydevo.aiartgenerator.di;

import com.sydevo.aiartgenerator.network.api.ApiTextService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_GetApiTextServiceFactory implements dagger.internal.Factory<com.sydevo.aiartgenerator.network.api.ApiTextService> {
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;
  
  public Module_GetApiTextServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }
  
  @Override
  public ApiTextService get() {
    // Each call asks retrofitProvider again, so whether one Retrofit is shared depends on how that
    // provider is scoped.
    return getApiTextService(retrofitProvider.get());
  }
  
  public static Module_GetApiTextServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new Module_GetApiTextServiceFactory(retrofitProvider);
  }
  
  /**
   * Throws NullPointerException if Module returns null rather than handing null to consumers.
   */
  public static ApiTextService getApiTextService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.getApiTextService(retrofit));
  }
}
