/*
 * Exposes the ReferAndEarnViewModel key string from KeyModule as a Factory. get and the static
 * provide both return KeyModule.provide after a null check, and create always returns one shared
 * instance.
 */
package com.solvoza.user.feature.profile.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferAndEarnViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReferAndEarnViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReferAndEarnViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class delays building the shared instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final ReferAndEarnViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferAndEarnViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
