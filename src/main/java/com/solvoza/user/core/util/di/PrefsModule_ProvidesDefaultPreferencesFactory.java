/*
 * Supplies the PreferenceHandler that LoginActivity, MainActivity and SessionManagerImpl receive.
 * It builds that handler from an Android Context through PrefsModule.providesDefaultPreferences.
 */
package com.solvoza.user.core.util.di;

import android.content.Context;

import com.solvoza.user.core.util.preferences.PreferenceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvidesDefaultPreferencesFactory implements Factory<PreferenceHandler> {
  private final PrefsModule module;

  private final Provider<Context> contextProvider;

  public PrefsModule_ProvidesDefaultPreferencesFactory(PrefsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHandler get() {
    // The Context is taken from its provider each time, so every get() can build a handler on a
    // different Context if the provider returns one.
    return providesDefaultPreferences(module, contextProvider.get());
  }

  public static PrefsModule_ProvidesDefaultPreferencesFactory create(PrefsModule module,
      Provider<Context> contextProvider) {
    return new PrefsModule_ProvidesDefaultPreferencesFactory(module, contextProvider);
  }

  /**
   * A null handler from the module is turned into a NullPointerException here.
   */
  public static PreferenceHandler providesDefaultPreferences(PrefsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultPreferences(context));
  }
}
