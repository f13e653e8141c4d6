/*
 * Builds DuplicatesResultUseCaseImpl objects for Dagger from a JunkRepositoryImpl provider. Each
 * get() call fetches a repository from the provider and passes it to newInstance, so a new use
 * case comes back each time. Whether the repository is shared depends on its provider's scope.
 */
package com.dranevia.duplicateremover.domain.duplicate.result;

import com.dranevia.duplicateremover.data.repositories.duplicate.JunkRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuplicatesResultUseCaseImpl_Factory implements Factory<DuplicatesResultUseCaseImpl> {
  private final Provider<JunkRepositoryImpl> repositoryProvider;

  public DuplicatesResultUseCaseImpl_Factory(Provider<JunkRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DuplicatesResultUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static DuplicatesResultUseCaseImpl_Factory create(
      Provider<JunkRepositoryImpl> repositoryProvider) {
    return new DuplicatesResultUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository, bypassing the provider.
   */
  public static DuplicatesResultUseCaseImpl newInstance(JunkRepositoryImpl repository) {
    return new DuplicatesResultUseCaseImpl(repository);
  }
}
