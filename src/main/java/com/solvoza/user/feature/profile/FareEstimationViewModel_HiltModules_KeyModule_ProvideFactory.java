/*
 * Returns FareEstimationViewModel's Hilt key string through a Dagger Factory<String>. create()
 * gives back one holder-made instance, and get() and provide() read KeyModule.provide() with a
 * null check.
 */
package com.solvoza.user.feature.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FareEstimationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FareEstimationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method would throw here instead of being added to the key set.
    return Preconditions.checkNotNullFromProvides(FareEstimationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FareEstimationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FareEstimationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
