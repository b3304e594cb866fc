/*
 * Registers OnboardingViewModel for Hilt view-model lookup under its fully qualified class name.
 * BindsModule binds the injected instance into the HiltViewModelMap map under that key. KeyModule
 * adds the identical string to the key set, and the two literals have to match for the key set to
 * describe the map's entry.
 */
package com.solvoza.user.dev.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.dev.viewModel.OnboardingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solvoza.user.dev.viewModel.OnboardingViewModel";
    }
  }
}
