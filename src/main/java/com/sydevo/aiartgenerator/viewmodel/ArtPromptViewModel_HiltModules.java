package com.sydevo.aiartgenerator.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArtPromptViewModel_HiltModules {
  private ArtPromptViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds ArtPromptViewModel to the ViewModel map under a lazy class key, so the class is only
     * loaded when it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ArtPromptViewModel.class)
    public abstract ViewModel binds(ArtPromptViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry exists only to register the key, which is why the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ArtPromptViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
