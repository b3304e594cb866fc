/*
 * Wraps SupportScreenViewModel's Hilt key as a Dagger Factory<String>. create() returns a lazily
 * made singleton, and get() and provide() both fetch the key from KeyModule with a null check.
 */
package com.solvoza.user.feature.booking.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupportScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method ever returns null. The literal it returns
    // today never does.
    return Preconditions.checkNotNullFromProvides(SupportScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SupportScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
