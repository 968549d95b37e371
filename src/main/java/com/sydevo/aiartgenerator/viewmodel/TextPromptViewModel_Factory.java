package com.sydevo.aiartgenerator.viewmodel;

import com.sydevo.aiartgenerator.data.repository.TextPromptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TextPromptViewModel. The repository is taken from its provider only when
 * get() runs, not when the factory is built.
 */
public final class TextPromptViewModel_Factory implements Factory<TextPromptViewModel> {
  private final Provider<TextPromptRepository> textPromptRepositoryProvider;

  public TextPromptViewModel_Factory(
      Provider<TextPromptRepository> textPromptRepositoryProvider) {
    this.textPromptRepositoryProvider = textPromptRepositoryProvider;
  }

  @Override
  public TextPromptViewModel get() {
    // Each call builds a new TextPromptViewModel instance.
    return newInstance(textPromptRepositoryProvider.get());
  }

  public static TextPromptViewModel_Factory create(
      Provider<TextPromptRepository> textPromptRepositoryProvider) {
    return new TextPromptViewModel_Factory(textPromptRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a TextPromptRepository, with no provider involved.
   */
  public static TextPromptViewModel newInstance(TextPromptRepository textPromptRepository) {
    return new TextPromptViewModel(textPromptRepository);
  }
}
