/*
 * Registers ReferTransationHIstoryViewModel with Hilt's ViewModel lookup. BindsModule places the
 * instance in the ViewModel map keyed by its fully qualified class name, and KeyModule adds the
 * same name to the key set; the spelling must match exactly in both places.
 */
package com.solvoza.user.feature.profile.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReferTransationHIstoryViewModel_HiltModules {
  private ReferTransationHIstoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.feature.profile.viewModels.ReferTransationHIstoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReferTransationHIstoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds.
      return "com.solvoza.user.feature.profile.viewModels.ReferTransationHIstoryViewModel";
    }
  }
}
