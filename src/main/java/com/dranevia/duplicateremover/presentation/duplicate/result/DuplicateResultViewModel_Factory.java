/*
 * Creates DuplicateResultViewModel objects for Dagger from a provider of
 * DuplicatesResultUseCaseImpl. Callers either build a factory with create() and call get(), or
 * skip the provider and pass a use case straight to newInstance(). Both paths end in
 * newInstance(), the one place the view model's constructor is called.
 */
package com.dranevia.duplicateremover.presentation.duplicate.result;

import com.dranevia.duplicateremover.domain.duplicate.result.DuplicatesResultUseCaseImpl;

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
public final class DuplicateResultViewModel_Factory implements Factory<DuplicateResultViewModel> {
  private final Provider<DuplicatesResultUseCaseImpl> useCaseProvider;

  public DuplicateResultViewModel_Factory(Provider<DuplicatesResultUseCaseImpl> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DuplicateResultViewModel get() {
    // The use case is fetched here, on each get() call, not when the factory is built.
    return newInstance(useCaseProvider.get());
  }

  public static DuplicateResultViewModel_Factory create(
      Provider<DuplicatesResultUseCaseImpl> useCaseProvider) {
    return new DuplicateResultViewModel_Factory(useCaseProvider);
  }

  public static DuplicateResultViewModel newInstance(DuplicatesResultUseCaseImpl useCase) {
    return new DuplicateResultViewModel(useCase);
  }
}
