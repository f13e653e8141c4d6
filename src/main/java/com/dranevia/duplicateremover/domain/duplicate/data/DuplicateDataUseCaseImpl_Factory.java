/*
 * Builds DuplicateDataUseCaseImpl objects for Dagger from a JunkRepositoryImpl provider. On each
 * call, get() asks the provider for a repository and passes it to newInstance, so each call yields
 * a new use case. The repository's lifetime is left to its provider.
 */
package com.dranevia.duplicateremover.domain.duplicate.data;

import com.dranevia.duplicateremover.data.repositories.duplicate.JunkRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuplicateDataUseCaseImpl_Factory implements Factory<DuplicateDataUseCaseImpl> {
  private final Provider<JunkRepositoryImpl> repositoryProvider;

  public DuplicateDataUseCaseImpl_Factory(Provider<JunkRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DuplicateDataUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static DuplicateDataUseCaseImpl_Factory create(
      Provider<JunkRepositoryImpl> repositoryProvider) {
    return new DuplicateDataUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository the caller already holds, with no provider.
   */
  public static DuplicateDataUseCaseImpl newInstance(JunkRepositoryImpl repository) {
    return new DuplicateDataUseCaseImpl(repository);
  }
}
