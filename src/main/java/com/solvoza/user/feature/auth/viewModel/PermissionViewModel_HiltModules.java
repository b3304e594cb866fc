/*
 * Registers PermissionViewModel with Hilt. BindsModule maps the concrete class to ViewModel under
 * its fully qualified name, and KeyModule adds that name to the Hilt ViewModel key set.
 */
package com.solvoza.user.feature.auth.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PermissionViewModel_HiltModules {
  private PermissionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.feature.auth.viewModel.PermissionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the @StringKey string above; a mismatch would leave the map entry and the key
      // set naming different classes.
      return "com.solvoza.user.feature.auth.viewModel.PermissionViewModel";
    }
  }
}
