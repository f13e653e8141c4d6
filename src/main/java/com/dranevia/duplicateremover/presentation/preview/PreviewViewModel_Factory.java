/*
 * Creates PreviewViewModel objects for Dagger. get() pulls a PreviewUseCaseImpl from the stored
 * provider and passes it to newInstance(), the one place the constructor is called; create() wraps
 * a provider in a new factory.
 */
package com.dranevia.duplicateremover.presentation.preview;

import com.dranevia.duplicateremover.domain.preview.PreviewUseCaseImpl;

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
public final class PreviewViewModel_Factory implements Factory<PreviewViewModel> {
  private final Provider<PreviewUseCaseImpl> useCaseProvider;

  public PreviewViewModel_Factory(Provider<PreviewUseCaseImpl> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PreviewViewModel get() {
    // Each get() call asks the provider again, so the provider, not this factory, decides whether
    // PreviewUseCaseImpl instances are shared.
    return newInstance(useCaseProvider.get());
  }

  public static PreviewViewModel_Factory create(Provider<PreviewUseCaseImpl> useCaseProvider) {
    return new PreviewViewModel_Factory(useCaseProvider);
  }

  public static PreviewViewModel newInstance(PreviewUseCaseImpl useCase) {
    return new PreviewViewModel(useCase);
  }
}
