/*
 * Makes SolvoZaViewModel findable through Hilt's view-model map, keyed by its fully qualified
 * class name. BindsModule maps that string to the injected instance in HiltViewModelMap. KeyModule
 * publishes the same string into the key set. Renaming or moving the class requires changing both
 * literals together.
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

public final class SolvoZaViewModel_HiltModules {
  private SolvoZaViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.dev.viewModel.SolvoZaViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SolvoZaViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solvoza.user.dev.viewModel.SolvoZaViewModel";
    }
  }
}
