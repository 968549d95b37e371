package com.sydevo.aiartgenerator.di;

import android.content.Context;

import com.sydevo.aiartgenerator.data.room.AppDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvidesAppDatabaseFactory implements dagger.internal.Factory<com.sydevo.aiartgenerator.data.room.AppDatabase> {
  private final javax.inject.Provider<android.content.Context> contextProvider;
  
  public Module_ProvidesAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  
  @Override
  public AppDatabase get() {
    // Resolves the Context and asks Module for a database on each call; keeping a single
    // AppDatabase depends on how the binding is scoped.
    return providesAppDatabase(contextProvider.get());
  }
  
  public static Module_ProvidesAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new Module_ProvidesAppDatabaseFactory(contextProvider);
  }
  
  /**
   * Throws NullPointerException if Module returns null.
   */
  public static AppDatabase providesAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesAppDatabase(context));
  }
}
