/*
 * Dagger factory that builds a StorageRepositoryImpl from a Context supplied by the injected
 * provider.
 */
package com.dranevia.duplicateremover.data.repositories.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageRepositoryImpl_Factory implements Factory<StorageRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public StorageRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageRepositoryImpl get() {
    // The Context is fetched from the provider on every call, and newInstance constructs a new
    // repository each time, so get() never hands back a cached instance.
    return newInstance(contextProvider.get());
  }

  public static StorageRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new StorageRepositoryImpl_Factory(contextProvider);
  }

  public static StorageRepositoryImpl newInstance(Context context) {
    return new StorageRepositoryImpl(context);
  }
}
