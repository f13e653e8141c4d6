package com.dranevia.duplicateremover;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.dranevia.duplicateremover.data.repositories.duplicate.JunkRepositoryImpl;
import com.dranevia.duplicateremover.data.repositories.duplicate.JunkRepositoryImpl_Factory;
import com.dranevia.duplicateremover.data.repositories.storage.StorageRepositoryImpl;
import com.dranevia.duplicateremover.data.repositories.storage.StorageRepositoryImpl_Factory;
import com.dranevia.duplicateremover.domain.duplicate.data.DuplicateDataUseCaseImpl_Factory;
import com.dranevia.duplicateremover.domain.duplicate.result.DuplicatesResultUseCaseImpl_Factory;
import com.dranevia.duplicateremover.domain.preview.PreviewUseCaseImpl_Factory;
import com.dranevia.duplicateremover.domain.scanning.JunkScanningUseCaseImpl_Factory;
import com.dranevia.duplicateremover.presentation.duplicate.data.DuplicateDataActivity;
import com.dranevia.duplicateremover.presentation.duplicate.data.DuplicateDataActivity_GeneratedInjector;
import com.dranevia.duplicateremover.presentation.duplicate.data.DuplicateDataViewModel_Factory;
import com.dranevia.duplicateremover.presentation.duplicate.data.DuplicateDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dranevia.duplicateremover.presentation.duplicate.result.DuplicateResultActivity;
import com.dranevia.duplicateremover.presentation.duplicate.result.DuplicateResultActivity_GeneratedInjector;
import com.dranevia.duplicateremover.presentation.duplicate.result.DuplicateResultViewModel_Factory;
import com.dranevia.duplicateremover.presentation.duplicate.result.DuplicateResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dranevia.duplicateremover.presentation.duplicate.scanning.DuplicateScanningActivity;
import com.dranevia.duplicateremover.presentation.duplicate.scanning.DuplicateScanningActivity_GeneratedInjector;
import com.dranevia.duplicateremover.presentation.duplicate.scanning.DuplicateScanningViewModel_Factory;
import com.dranevia.duplicateremover.presentation.duplicate.scanning.DuplicateScanningViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dranevia.duplicateremover.presentation.preview.PreviewActivity;
import com.dranevia.duplicateremover.presentation.preview.PreviewActivity_GeneratedInjector;
import com.dranevia.duplicateremover.presentation.preview.PreviewViewModel_Factory;
import com.dranevia.duplicateremover.presentation.preview.PreviewViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The duplicate remover's object graph, written in the form dagger-compiler gives a Hilt
 * component (no annotation processor runs on the Kotlin sources here). It joins the given
 * factories: the application Context (ApplicationContextModule) feeds JunkRepositoryImpl and
 * StorageRepositoryImpl, those feed the use cases, and those the four view models, which are keyed
 * by the class names that their *_HiltModules declare. Nothing is scoped, so every get() builds
 * new objects; shared state lives in JunkDataSource and StorageDataSource.
 * One instance is kept per Application and made on first use by a Hilt_ activity.
 */
public final class DuplicateRemoverComponent implements DuplicateDataActivity_GeneratedInjector, DuplicateResultActivity_GeneratedInjector, DuplicateScanningActivity_GeneratedInjector, PreviewActivity_GeneratedInjector {
  private static volatile DuplicateRemoverComponent instance;

  private final Context applicationContext;

  private final Provider<JunkRepositoryImpl> junkRepositoryImplProvider;

  private final Provider<StorageRepositoryImpl> storageRepositoryImplProvider;

  private DuplicateRemoverComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    Provider<Context> provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
    this.junkRepositoryImplProvider = JunkRepositoryImpl_Factory.create(provideContextProvider);
    this.storageRepositoryImplProvider = StorageRepositoryImpl_Factory.create(provideContextProvider);
  }

  /**
   * Returns the component of the context's Application, making it on first use (and again when a
   * new Application replaces the old one, as between Robolectric tests).
   */
  public static DuplicateRemoverComponent get(Context context) {
    Context app = context.getApplicationContext();
    DuplicateRemoverComponent local = instance;
    if (local == null || local.applicationContext != app) {
      synchronized (DuplicateRemoverComponent.class) {
        local = instance;
        if (local == null || local.applicationContext != app) {
          local = new DuplicateRemoverComponent(new ApplicationContextModule(app));
          instance = local;
        }
      }
    }
    return local;
  }

  /**
   * The @IntoSet keys of the view models' KeyModules.
   */
  public Set<String> getViewModelKeys() {
    return SetBuilder.<String>newSetBuilder(4).add(DuplicateDataViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DuplicateResultViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DuplicateScanningViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
  }

  /**
   * The @IntoMap bindings of the view models' BindsModules.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(4)
        .put("com.dranevia.duplicateremover.presentation.duplicate.data.DuplicateDataViewModel", (Provider) DuplicateDataViewModel_Factory.create(DuplicateDataUseCaseImpl_Factory.create(junkRepositoryImplProvider)))
        .put("com.dranevia.duplicateremover.presentation.duplicate.result.DuplicateResultViewModel", (Provider) DuplicateResultViewModel_Factory.create(DuplicatesResultUseCaseImpl_Factory.create(junkRepositoryImplProvider)))
        .put("com.dranevia.duplicateremover.presentation.duplicate.scanning.DuplicateScanningViewModel", (Provider) DuplicateScanningViewModel_Factory.create(JunkScanningUseCaseImpl_Factory.create(junkRepositoryImplProvider)))
        .put("com.dranevia.duplicateremover.presentation.preview.PreviewViewModel", (Provider) PreviewViewModel_Factory.create(PreviewUseCaseImpl_Factory.create(storageRepositoryImplProvider, junkRepositoryImplProvider)))
        .build();
  }

  /**
   * The default view model factory of the Hilt_ activities: view models named in the key set come
   * from the graph, any other from the activity's own default factory.
   */
  public ViewModelProvider.Factory getViewModelFactory(ViewModelProvider.Factory delegateFactory) {
    return new HiltViewModelFactory(getViewModelKeys(), getHiltViewModelMap(), delegateFactory);
  }

  // None of the four activities has @Inject fields, so there is nothing to inject.
  @Override
  public void injectDuplicateDataActivity(DuplicateDataActivity duplicateDataActivity) {
  }

  @Override
  public void injectDuplicateResultActivity(DuplicateResultActivity duplicateResultActivity) {
  }

  @Override
  public void injectDuplicateScanningActivity(
      DuplicateScanningActivity duplicateScanningActivity) {
  }

  @Override
  public void injectPreviewActivity(PreviewActivity previewActivity) {
  }

  private static final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final Set<String> hiltViewModelKeys;

    private final Map<String, Provider<ViewModel>> hiltViewModelMap;

    private final ViewModelProvider.Factory delegateFactory;

    HiltViewModelFactory(Set<String> hiltViewModelKeys,
        Map<String, Provider<ViewModel>> hiltViewModelMap,
        ViewModelProvider.Factory delegateFactory) {
      this.hiltViewModelKeys = hiltViewModelKeys;
      this.hiltViewModelMap = hiltViewModelMap;
      this.delegateFactory = delegateFactory;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass,
        @NonNull CreationExtras extras) {
      if (hiltViewModelKeys.contains(modelClass.getName())) {
        return create(modelClass);
      }
      return delegateFactory.create(modelClass, extras);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      if (!hiltViewModelKeys.contains(modelClass.getName())) {
        return delegateFactory.create(modelClass);
      }
      Provider<ViewModel> provider = hiltViewModelMap.get(modelClass.getName());
      if (provider == null) {
        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '"
            + modelClass.getName() + "' to be available in the multi-binding of "
            + "@HiltViewModelMap but none was found.");
      }
      return (T) provider.get();
    }
  }
}
