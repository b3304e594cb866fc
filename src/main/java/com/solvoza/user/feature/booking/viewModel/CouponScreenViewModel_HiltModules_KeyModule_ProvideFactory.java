/*
 * Wraps the CouponScreenViewModel key string in a Dagger Factory with one shared, stateless
 * instance.
 */
package com.solvoza.user.feature.booking.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CouponScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call; the holder class creates it on first use, exactly
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide returns null.
    return Preconditions.checkNotNullFromProvides(CouponScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CouponScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
