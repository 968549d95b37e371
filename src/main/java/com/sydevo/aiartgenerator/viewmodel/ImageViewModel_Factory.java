package com.sydevo.aiartgenerator.viewmodel;

import android.app.Application;

import com.sydevo.aiartgenerator.data.repository.ImagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ImageViewModel. It needs both the Application and the images repository, and
 * both are resolved only inside get().
 */
public final class ImageViewModel_Factory implements Factory<ImageViewModel> {
  private final Provider<Application> contextProvider;

  private final Provider<ImagesRepository> imagesRepositoryProvider;

  public ImageViewModel_Factory(Provider<Application> contextProvider,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  @Override
  public ImageViewModel get() {
    // The Application is passed in as context, so the view model never holds an Activity. Each
    // call builds a new instance.
    return newInstance(contextProvider.get(), imagesRepositoryProvider.get());
  }

  public static ImageViewModel_Factory create(Provider<Application> contextProvider,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    return new ImageViewModel_Factory(contextProvider, imagesRepositoryProvider);
  }

  /**
   * The argument order must match the ImageViewModel constructor: context first, then repository.
   */
  public static ImageViewModel newInstance(Application context,
      ImagesRepository imagesRepository) {
    return new ImageViewModel(context, imagesRepository);
  }
}
