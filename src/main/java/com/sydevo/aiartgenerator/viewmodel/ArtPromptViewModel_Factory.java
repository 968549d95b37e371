package com.sydevo.aiartgenerator.viewmodel;

import com.sydevo.aiartgenerator.data.repository.ArtPromptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ArtPromptViewModel. The repository is taken from its provider only when get()
 * runs, not when the factory is built.
 */
public final class ArtPromptViewModel_Factory implements Factory<ArtPromptViewModel> {
  private final Provider<ArtPromptRepository> artPromptRepositoryProvider;

  public ArtPromptViewModel_Factory(
      Provider<ArtPromptRepository> artPromptRepositoryProvider) {
    this.artPromptRepositoryProvider = artPromptRepositoryProvider;
  }

  @Override
  public ArtPromptViewModel get() {
    // Each call builds a new ArtPromptViewModel instance.
    return newInstance(artPromptRepositoryProvider.get());
  }

  public static ArtPromptViewModel_Factory create(
      Provider<ArtPromptRepository> artPromptRepositoryProvider) {
    return new ArtPromptViewModel_Factory(artPromptRepositoryProvider);
  }

  /**
   * Static path for callers that already hold an ArtPromptRepository, with no provider involved.
   */
  public static ArtPromptViewModel newInstance(ArtPromptRepository artPromptRepository) {
    return new ArtPromptViewModel(artPromptRepository);
  }
}
