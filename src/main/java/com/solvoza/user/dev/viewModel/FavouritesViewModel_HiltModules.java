/*
 * Registers FavouritesViewModel with Hilt's view-model lookup, keyed by its fully qualified class
 * name. BindsModule places the injected instance into the HiltViewModelMap multibound map under
 * that string, and KeyModule contributes the same string to the key set. The two literals must
 * stay identical, or the key set and the map would name different entries.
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

public final class FavouritesViewModel_HiltModules {
  private FavouritesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.dev.viewModel.FavouritesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FavouritesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solvoza.user.dev.viewModel.FavouritesViewModel";
    }
  }
}
