/*
 * Registers HomeScreenViewModel with Hilt. BindsModule maps it to ViewModel under its fully
 * qualified class name, and KeyModule places that name in the key set.
 */
package com.solvoza.user.feature.booking.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeScreenViewModel_HiltModules {
  private HomeScreenViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on binds exactly; both identify the HomeScreenViewModel class by
      // name.
      return "com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel";
    }
  }
}
