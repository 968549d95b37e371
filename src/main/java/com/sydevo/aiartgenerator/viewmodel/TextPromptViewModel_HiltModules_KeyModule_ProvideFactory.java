package com.sydevo.aiartgenerator.viewmodel;

import dagger.internal.Factory;

/**
 * This factory has no state, so one shared instance serves every caller.
 */
public final class TextPromptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TextPromptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TextPromptViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create() call, and class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    private static final TextPromptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextPromptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
