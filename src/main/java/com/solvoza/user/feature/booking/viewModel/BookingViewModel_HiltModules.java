/*
 * Ties BookingViewModel into Hilt's ViewModel map. The binding is keyed by the class's fully
 * qualified name, and KeyModule contributes the same name to the key set used for lookup.
 */
package com.solvoza.user.feature.booking.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookingViewModel_HiltModules {
  private BookingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.solvoza.user.feature.booking.viewModel.BookingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BookingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep in step with the @StringKey on binds; both must name the BookingViewModel class
      // exactly.
      return "com.solvoza.user.feature.booking.viewModel.BookingViewModel";
    }
  }
}
