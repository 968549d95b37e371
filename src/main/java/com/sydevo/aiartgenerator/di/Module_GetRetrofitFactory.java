package com.sydevo.aiartgenerator.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class Module_GetRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final javax.inject.Provider<okhttp3.OkHttpClient> clientProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  
  public Module_GetRetrofitFactory(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }
  
  @Override
  public Retrofit get() {
    // The client and Gson are fetched on every call and passed in that order; nothing here caches
    // the resulting Retrofit.
    return getRetrofit(clientProvider.get(), gsonProvider.get());
  }
  
  public static Module_GetRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new Module_GetRetrofitFactory(clientProvider, gsonProvider);
  }
  
  /**
   * NullPointerException results if Module returns null for this client and Gson pair.
   */
  public static Retrofit getRetrofit(OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.getRetrofit(client, gson));
  }
}
