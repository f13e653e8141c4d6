package com.dranevia.duplicateremover.presentation.duplicate.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DuplicateResultViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private DuplicateResultViewModel_HiltModules() {
  }

  // Binds the view model into the map keyed by its fully qualified class name.
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dranevia.duplicateremover.presentation.duplicate.result.DuplicateResultViewModel")
    public abstract ViewModel binds(DuplicateResultViewModel vm);
  }

  // Provides the fully qualified class name of the view model.
  @SuppressWarnings("rawtypes")
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dranevia.duplicateremover.presentation.duplicate.result.DuplicateResultViewModel";
    }
  }
}
