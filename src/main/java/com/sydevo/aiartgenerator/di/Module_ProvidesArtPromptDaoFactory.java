package com.sydevo.aiartgenerator.di;

import com.sydevo.aiartgenerator.data.room.AppDatabase;
import com.sydevo.aiartgenerator.data.room.artprompt.ArtPromptDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvidesArtPromptDaoFactory implements dagger.internal.Factory<com.sydevo.aiartgenerator.data.room.artprompt.ArtPromptDao> {
  private final javax.inject.Provider<com.sydevo.aiartgenerator.data.room.AppDatabase> appDatabaseProvider;
  
  public Module_ProvidesArtPromptDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }
  
  @Override
  public ArtPromptDao get() {
    // Fetches the AppDatabase on every call, so the DAO comes from whatever database instance that
    // provider yields at that moment.
    return providesArtPromptDao(appDatabaseProvider.get());
  }
  
  public static Module_ProvidesArtPromptDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new Module_ProvidesArtPromptDaoFactory(appDatabaseProvider);
  }
  
  /**
   * Throws NullPointerException when Module returns a null DAO instead of letting it be injected.
   */
  public static ArtPromptDao providesArtPromptDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesArtPromptDao(appDatabase));
  }
}
