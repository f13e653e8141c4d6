/*
 * Builds JunkScanningUseCaseImpl objects for Dagger from a JunkRepositoryImpl provider. On each
 * call, get() pulls a repository from that provider and hands it to newInstance, so each call
 * returns a fresh use case. The repository itself may be shared, depending on its provider.
 */
package com.dranevia.duplicateremover.domain.scanning;

import com.dranevia.duplicateremover.data.repositories.duplicate.JunkRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JunkScanningUseCaseImpl_Factory implements Factory<JunkScanningUseCaseImpl> {
  private final Provider<JunkRepositoryImpl> repositoryProvider;

  public JunkScanningUseCaseImpl_Factory(Provider<JunkRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JunkScanningUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static JunkScanningUseCaseImpl_Factory create(
      Provider<JunkRepositoryImpl> repositoryProvider) {
    return new JunkScanningUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository already in hand.
   */
  public static JunkScanningUseCaseImpl newInstance(JunkRepositoryImpl repository) {
    return new JunkScanningUseCaseImpl(repository);
  }
}
