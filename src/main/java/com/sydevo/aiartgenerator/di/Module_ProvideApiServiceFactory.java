package com.sydevo.aiartgenerator.di;

import com.sydevo.aiartgenerator.network.api.ApiTextFilteredService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ApiTextFilteredService, despite the factory's name, from whichever Retrofit
 * retrofitProvider yields.
 */
public final class Module_ProvideApiServiceFactory implements dagger.internal.Factory<com.sydevo.aiartgenerator.network.api.ApiTextFilteredService> {
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;
  
  public Module_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }
  
  @Override
  public ApiTextFilteredService get() {
    // retrofitProvider is looked up again on each call; nothing is cached here.
    return provideApiService(retrofitProvider.get());
  }
  
  public static Module_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideApiServiceFactory(retrofitProvider);
  }
  
  /**
   * Throws NullPointerException if Module returns null.
   */
  public static ApiTextFilteredService provideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideApiService(retrofit));
  }
}
