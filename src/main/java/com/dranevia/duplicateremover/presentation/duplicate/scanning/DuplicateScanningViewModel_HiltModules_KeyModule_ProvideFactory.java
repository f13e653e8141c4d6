/*
 * Exposes the DuplicateScanningViewModel class-name string through Dagger's Factory<String>. get()
 * defers to the static provide(), which reads KeyModule.provide() from
 * DuplicateScanningViewModel_HiltModules and passes the result through Dagger's not-null check.
 */
package com.dranevia.duplicateremover.presentation.duplicate.scanning;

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
public final class DuplicateScanningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Always returns the same instance; the JVM initializes the holder class below on the first
  // call.
  public static DuplicateScanningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DuplicateScanningViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DuplicateScanningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DuplicateScanningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
