/*
 * Exposes the ConfirmRideScreenViewModel key-module string as a Dagger Factory, shared as one
 * stateless instance.
 */
package com.solvoza.user.feature.booking.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmRideScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmRideScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays building the instance until first use, and class initialization runs
    // that step once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the provide method returns null.
    return Preconditions.checkNotNullFromProvides(ConfirmRideScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConfirmRideScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmRideScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
