/*
 * Wires FareEstimationViewModel into Hilt. BindsModule's @Binds method adds the instance to the
 * view-model map under its string key, and KeyModule's @Provides method adds that string to the
 * key set.
 */
package com.solvoza.user.feature.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FareEstimationViewModel_HiltModules {
  private FareEstimationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.feature.profile.FareEstimationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FareEstimationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solvoza.user.feature.profile.FareEstimationViewModel";
    }
  }
}
