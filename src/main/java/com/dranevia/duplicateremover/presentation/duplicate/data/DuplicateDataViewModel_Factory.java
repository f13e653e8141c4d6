/*
 * Builds DuplicateDataViewModel objects for Dagger from a DuplicateDataUseCaseImpl provider. On
 * each call, get() asks the provider for a use case and passes it to newInstance, so every call
 * returns a new view model. The use case's lifetime is left to its provider.
 */
package com.dranevia.duplicateremover.presentation.duplicate.data;

import com.dranevia.duplicateremover.domain.duplicate.data.DuplicateDataUseCaseImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuplicateDataViewModel_Factory implements Factory<DuplicateDataViewModel> {
  private final Provider<DuplicateDataUseCaseImpl> useCaseProvider;

  public DuplicateDataViewModel_Factory(Provider<DuplicateDataUseCaseImpl> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DuplicateDataViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static DuplicateDataViewModel_Factory create(
      Provider<DuplicateDataUseCaseImpl> useCaseProvider) {
    return new DuplicateDataViewModel_Factory(useCaseProvider);
  }

  /**
   * Builds the view model directly from a use case the caller holds, without a provider.
   */
  public static DuplicateDataViewModel newInstance(DuplicateDataUseCaseImpl useCase) {
    return new DuplicateDataViewModel(useCase);
  }
}
