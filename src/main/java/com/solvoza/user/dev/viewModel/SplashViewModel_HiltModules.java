/*
 * Registers SplashViewModel with Hilt's view-model lookup under its fully qualified class name.
 * BindsModule enters the injected instance into HiltViewModelMap under that key. KeyModule adds
 * the same string to the key set. Both literals must name the class exactly, or the lookup entries
 * stop agreeing.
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

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.dev.viewModel.SplashViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solvoza.user.dev.viewModel.SplashViewModel";
    }
  }
}
