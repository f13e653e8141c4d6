/*
 * Holds two Dagger modules tied together by the same fully qualified class name string.
 * BindsModule puts DuplicateDataViewModel into a map of ViewModel keyed by that string, and
 * KeyModule adds the string to a set. The two strings must match exactly for a set key to find its
 * map entry.
 */
package com.dranevia.duplicateremover.presentation.duplicate.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DuplicateDataViewModel_HiltModules {
  private DuplicateDataViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dranevia.duplicateremover.presentation.duplicate.data.DuplicateDataViewModel")
    public abstract ViewModel binds(DuplicateDataViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on BindsModule.binds.
      return "com.dranevia.duplicateremover.presentation.duplicate.data.DuplicateDataViewModel";
    }
  }
}
