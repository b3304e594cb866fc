/*
 * Exposes the RideCompletedViewModel key string as a Dagger Factory<String>. get() delegates to
 * the static provide(), which reads KeyModule.provide() and rejects a null result.
 */
package com.solvoza.user.feature.booking.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideCompletedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RideCompletedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every create() call returns the same holder-created object
    // instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RideCompletedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RideCompletedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RideCompletedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
