package com.sydevo.aiartgenerator.di;

import com.sydevo.aiartgenerator.data.repository.ImagesRepository;

import dagger.internal.Preconditions;

public final class Module_ProvidesImagesRepositoryFactory implements dagger.internal.Factory<com.sydevo.aiartgenerator.data.repository.ImagesRepository> {
  
  @Override
  public ImagesRepository get() {
    return providesImagesRepository();
  }
  
  /**
   * Takes no dependencies, so one shared factory instance serves all callers; it is created when
   * InstanceHolder loads.
   */
  public static Module_ProvidesImagesRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  /**
   * Throws NullPointerException if Module returns null.
   */
  public static ImagesRepository providesImagesRepository() {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesImagesRepository());
  }
  
  private static final class InstanceHolder {
    private static final Module_ProvidesImagesRepositoryFactory INSTANCE = new Module_ProvidesImagesRepositoryFactory();
  }
}
