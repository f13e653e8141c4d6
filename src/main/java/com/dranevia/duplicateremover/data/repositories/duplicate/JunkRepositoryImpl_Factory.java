package com.dranevia.duplicateremover.data.repositories.duplicate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for JunkRepositoryImpl. This class caches nothing, so each get() fetches a
 * Context from the provider and builds a new instance.
 */
public final class JunkRepositoryImpl_Factory implements Factory<JunkRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public JunkRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JunkRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static JunkRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new JunkRepositoryImpl_Factory(contextProvider);
  }

  public static JunkRepositoryImpl newInstance(Context context) {
    return new JunkRepositoryImpl(context);
  }
}
