/*
 * Supplies the DuplicateDataViewModel key string as a Dagger Factory. create() returns one shared
 * instance held in a nested holder class. Both get() and the static provide() read the string from
 * KeyModule.provide() and check it is not null.
 */
package com.dranevia.duplicateremover.presentation.duplicate.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DuplicateDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DuplicateDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DuplicateDataViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first create() call, so INSTANCE is built once and
   * lazily, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DuplicateDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DuplicateDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
