/*
 * Builds PreviewUseCaseImpl objects for Dagger from two providers: a StorageRepositoryImpl and a
 * JunkRepositoryImpl. Each get() call asks both providers for an instance and passes them to
 * newInstance in that order, storage first. The result is a new use case per call, and the
 * repositories' lifetimes are set by their providers.
 */
package com.dranevia.duplicateremover.domain.preview;

import com.dranevia.duplicateremover.data.repositories.duplicate.JunkRepositoryImpl;
import com.dranevia.duplicateremover.data.repositories.storage.StorageRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewUseCaseImpl_Factory implements Factory<PreviewUseCaseImpl> {
  private final Provider<StorageRepositoryImpl> dataRepositoryProvider;

  private final Provider<JunkRepositoryImpl> repositoryProvider;

  public PreviewUseCaseImpl_Factory(Provider<StorageRepositoryImpl> dataRepositoryProvider,
      Provider<JunkRepositoryImpl> repositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreviewUseCaseImpl get() {
    // Argument order matters: the storage repository fills the first constructor parameter and the
    // junk repository the second.
    return newInstance(dataRepositoryProvider.get(), repositoryProvider.get());
  }

  public static PreviewUseCaseImpl_Factory create(
      Provider<StorageRepositoryImpl> dataRepositoryProvider,
      Provider<JunkRepositoryImpl> repositoryProvider) {
    return new PreviewUseCaseImpl_Factory(dataRepositoryProvider, repositoryProvider);
  }

  /**
   * Builds the use case directly from repositories the caller holds, with no providers involved.
   */
  public static PreviewUseCaseImpl newInstance(StorageRepositoryImpl dataRepository,
      JunkRepositoryImpl repository) {
    return new PreviewUseCaseImpl(dataRepository, repository);
  }
}
