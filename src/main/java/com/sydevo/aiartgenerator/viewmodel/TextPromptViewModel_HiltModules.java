package com.sydevo.aiartgenerator.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TextPromptViewModel_HiltModules {
  private TextPromptViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds TextPromptViewModel to the ViewModel map under a lazy class key, so the class is only
     * loaded when it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TextPromptViewModel.class)
    public abstract ViewModel binds(TextPromptViewModel vm);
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
    @LazyClassKey(TextPromptViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
