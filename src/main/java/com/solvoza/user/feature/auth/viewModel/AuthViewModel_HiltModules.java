/*
 * Registers AuthViewModel with Hilt's ViewModel lookup. BindsModule puts it into the ViewModel map
 * under its fully qualified class name, and KeyModule adds that same name to the key set.
 */
package com.solvoza.user.feature.auth.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.feature.auth.viewModel.AuthViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey on binds, because the map entry and the key set are
      // matched through this class name.
      return "com.solvoza.user.feature.auth.viewModel.AuthViewModel";
    }
  }
}
