package com.sydevo.aiartgenerator.viewmodel;

import com.sydevo.aiartgenerator.data.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ApiViewModel. The repository is taken from its provider only when get() runs,
 * not when the factory is built.
 */
public final class ApiViewModel_Factory implements Factory<ApiViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public ApiViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ApiViewModel get() {
    // Each call builds a new ApiViewModel instance.
    return newInstance(apiRepositoryProvider.get());
  }

  public static ApiViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ApiViewModel_Factory(apiRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository, with no provider involved.
   */
  public static ApiViewModel newInstance(ApiRepository apiRepository) {
    return new ApiViewModel(apiRepository);
  }
}
