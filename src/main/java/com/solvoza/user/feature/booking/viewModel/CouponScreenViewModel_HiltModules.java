/*
 * Registers CouponScreenViewModel with Hilt. The ViewModel map entry and the key-set entry both
 * use its fully qualified class name, which is how the two are paired.
 */
package com.solvoza.user.feature.booking.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CouponScreenViewModel_HiltModules {
  private CouponScreenViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.feature.booking.viewModel.CouponScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CouponScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep equal to the @StringKey on binds; both name the CouponScreenViewModel class.
      return "com.solvoza.user.feature.booking.viewModel.CouponScreenViewModel";
    }
  }
}
