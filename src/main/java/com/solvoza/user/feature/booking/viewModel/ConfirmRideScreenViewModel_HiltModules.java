/*
 * Registers ConfirmRideScreenViewModel with Hilt. BindsModule maps it to ViewModel under its fully
 * qualified class name, and KeyModule adds that name to the ViewModel key set.
 */
package com.solvoza.user.feature.booking.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmRideScreenViewModel_HiltModules {
  private ConfirmRideScreenViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmRideScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on binds character for character, since both refer to the same
      // ConfirmRideScreenViewModel class name.
      return "com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel";
    }
  }
}
