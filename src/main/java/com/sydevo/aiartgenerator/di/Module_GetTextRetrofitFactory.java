package com.sydevo.aiartgenerator.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class Module_GetTextRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final javax.inject.Provider<okhttp3.OkHttpClient> clientProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  
  public Module_GetTextRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }
  
  @Override
  public Retrofit get() {
    // Both dependencies are requested again on each call, client first and then Gson; sharing one
    // Retrofit depends on how they are scoped.
    return getTextRetrofit(clientProvider.get(), gsonProvider.get());
  }
  
  public static Module_GetTextRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new Module_GetTextRetrofitFactory(clientProvider, gsonProvider);
  }
  
  /**
   * Rejects a null Retrofit from Module with NullPointerException before it can be injected.
   */
  public static Retrofit getTextRetrofit(OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.getTextRetrofit(client, gson));
  }
}
