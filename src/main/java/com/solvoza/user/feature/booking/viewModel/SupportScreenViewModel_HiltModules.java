/*
 * Binds SupportScreenViewModel into Hilt's view-model map and adds its key to Hilt's key set. The
 * map entry comes from the abstract @Binds method in BindsModule, and the set entry comes from the
 * static @Provides method in KeyModule.
 */
package com.solvoza.user.feature.booking.viewModel;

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
    @StringKey("com.solvoza.user.feature.booking.viewModel.SupportScreenViewModel")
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
      return "com.solvoza.user.feature.booking.viewModel.SupportScreenViewModel";
    }
  }
}
