/*
 * Returns the PreviewViewModel class-name string as a Dagger Factory<String>. It delegates through
 * the static provide() to PreviewViewModel_HiltModules.KeyModule.provide(), with Dagger's not-null
 * check.
 */
package com.dranevia.duplicateremover.presentation.preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PreviewViewModel_HiltModules.KeyModule.provide());
  }

  // This is a lazy holder: the single factory instance is built when create() first touches this
  // class.
  private static final class InstanceHolder {
    private static final PreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
