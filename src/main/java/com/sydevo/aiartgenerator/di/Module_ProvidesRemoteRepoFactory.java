package com.sydevo.aiartgenerator.di;

import com.sydevo.aiartgenerator.network.remoteconfig.RemoteRepo;

import dagger.internal.Preconditions;

public final class Module_ProvidesRemoteRepoFactory implements dagger.internal.Factory<com.sydevo.aiartgenerator.network.remoteconfig.RemoteRepo> {
  
  @Override
  public RemoteRepo get() {
    return providesRemoteRepo();
  }
  
  /**
   * The factory holds no state, so every caller gets the same instance, created lazily on first
   * access through InstanceHolder.
   */
  public static Module_ProvidesRemoteRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  /**
   * A null from Module is rejected with NullPointerException.
   */
  public static RemoteRepo providesRemoteRepo() {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesRemoteRepo());
  }
  
  private static final class InstanceHolder {
    private static final Module_ProvidesRemoteRepoFactory INSTANCE = new Module_ProvidesRemoteRepoFactory();
  }
}
