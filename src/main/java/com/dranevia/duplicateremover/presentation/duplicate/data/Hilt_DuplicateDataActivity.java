package com.dranevia.duplicateremover.presentation.duplicate.data;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dranevia.duplicateremover.DuplicateRemoverComponent;

import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class DuplicateDataActivity (written by hand here: no annotation processor or bytecode transform runs on the
 * Kotlin sources). It injects the activity once its context is available and makes its view models
 * through DuplicateRemoverComponent.
 */
public abstract class Hilt_DuplicateDataActivity extends AppCompatActivity {
  private boolean injected = false;

  Hilt_DuplicateDataActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DuplicateDataActivity_GeneratedInjector) DuplicateRemoverComponent.get(this)).injectDuplicateDataActivity(UnsafeCasts.<DuplicateDataActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DuplicateRemoverComponent.get(this).getViewModelFactory(super.getDefaultViewModelProviderFactory());
  }
}
