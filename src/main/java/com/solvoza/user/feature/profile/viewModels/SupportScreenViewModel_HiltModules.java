/*
 * Registers SupportScreenViewModel with Hilt's ViewModel lookup. BindsModule puts the instance
 * into the ViewModel map under its fully qualified class name, and KeyModule adds that name to the
 * key set, so the two strings must stay identical.
 */
package com.solvoza.user.feature.profile.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupportScreenViewModel_HiltModules {
  private SupportScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.feature.profile.viewModels.SupportScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SupportScreenViewModel vm);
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
      return "com.solvoza.user.feature.profile.viewModels.SupportScreenViewModel";
    }
  }
}
