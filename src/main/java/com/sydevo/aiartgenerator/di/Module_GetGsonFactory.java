package com.sydevo.aiartgenerator.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public final class Module_GetGsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
  
  @Override
  public Gson get() {
    return getGson();
  }
  
  /**
   * The factory holds no state, so one shared instance is enough; the holder class defers creating
   * it until first use.
   */
  public static Module_GetGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  public static Gson getGson() {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.getGson());
  }
  
  private static final class InstanceHolder {
    private static final Module_GetGsonFactory INSTANCE = new Module_GetGsonFactory();
  }
}
