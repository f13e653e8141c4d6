/*
 * Supplies the DuplicateResultViewModel class-name string as a Dagger Factory<String>. Both get()
 * and the static provide() return the value of
 * DuplicateResultViewModel_HiltModules.KeyModule.provide() after Dagger's not-null check.
 */
package com.dranevia.duplicateremover.presentation.duplicate.result;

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
public final class DuplicateResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DuplicateResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DuplicateResultViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder, and with it the one shared factory, on the first create()
  // call.
  private static final class InstanceHolder {
    private static final DuplicateResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DuplicateResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
