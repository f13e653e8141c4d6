/*
 * Creates DuplicateScanningViewModel objects for Dagger, feeding each one a
 * JunkScanningUseCaseImpl. get() takes the use case from the stored provider, while newInstance()
 * accepts one already in hand. Both end in the view model's constructor, and create() just wraps a
 * provider in a new factory.
 */
package com.dranevia.duplicateremover.presentation.duplicate.scanning;

import com.dranevia.duplicateremover.domain.scanning.JunkScanningUseCaseImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DuplicateScanningViewModel_Factory implements Factory<DuplicateScanningViewModel> {
  private final Provider<JunkScanningUseCaseImpl> useCaseProvider;

  public DuplicateScanningViewModel_Factory(Provider<JunkScanningUseCaseImpl> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DuplicateScanningViewModel get() {
    // The provider is queried on each get() call, never in the constructor.
    return newInstance(useCaseProvider.get());
  }

  public static DuplicateScanningViewModel_Factory create(
      Provider<JunkScanningUseCaseImpl> useCaseProvider) {
    return new DuplicateScanningViewModel_Factory(useCaseProvider);
  }

  public static DuplicateScanningViewModel newInstance(JunkScanningUseCaseImpl useCase) {
    return new DuplicateScanningViewModel(useCase);
  }
}
