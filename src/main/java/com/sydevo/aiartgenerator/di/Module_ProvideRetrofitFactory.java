package com.sydevo.aiartgenerator.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class Module_ProvideRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  
  public Module_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }
  
  @Override
  public Retrofit get() {
    // Pulls the client and Gson on every call, in that order; whether the same Retrofit is reused
    // depends on scoping, not on this factory.
    return provideRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }
  
  public static Module_ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new Module_ProvideRetrofitFactory(okHttpClientProvider, gsonProvider);
  }
  
  /**
   * A null result from Module throws NullPointerException here.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideRetrofit(okHttpClient, gson));
  }
}
