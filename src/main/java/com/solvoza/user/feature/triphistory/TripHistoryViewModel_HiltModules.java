/*
 * Registers TripHistoryViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule maps that same string to the instance as a
 * ViewModel.
 */
package com.solvoza.user.feature.triphistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TripHistoryViewModel_HiltModules {
  private TripHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solvoza.user.feature.triphistory.TripHistoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must match KeyModule's returned string character for character so that the
     * set entry and the map entry name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.feature.triphistory.TripHistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TripHistoryViewModel vm);
  }
}
