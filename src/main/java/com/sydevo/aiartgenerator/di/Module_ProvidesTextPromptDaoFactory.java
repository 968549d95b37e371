package com.sydevo.aiartgenerator.di;

import com.sydevo.aiartgenerator.data.room.AppDatabase;
import com.sydevo.aiartgenerator.data.room.textprompt.TextPromptDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvidesTextPromptDaoFactory implements dagger.internal.Factory<com.sydevo.aiartgenerator.data.room.textprompt.TextPromptDao> {
  private final javax.inject.Provider<com.sydevo.aiartgenerator.data.room.AppDatabase> appDatabaseProvider;
  
  public Module_ProvidesTextPromptDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }
  
  @Override
  public TextPromptDao get() {
    // The database is requested again on each call, so DAOs from separate calls share a database
    // only if that provider is scoped.
    return providesTextPromptDao(appDatabaseProvider.get());
  }
  
  public static Module_ProvidesTextPromptDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new Module_ProvidesTextPromptDaoFactory(appDatabaseProvider);
  }
  
  /**
   * A null DAO from Module causes NullPointerException rather than reaching injection.
   */
  public static TextPromptDao providesTextPromptDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesTextPromptDao(appDatabase));
  }
}
