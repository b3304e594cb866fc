/*
 * Exposes the SupportScreenViewModel key string from KeyModule as a Factory. get and the static
 * provide return KeyModule.provide after a null check, and create always returns one shared
 * instance.
 */
package com.solvoza.user.feature.profile.viewModels;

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
    return Preconditions.checkNotNullFromProvides(SupportScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily the first time create touches this holder.
     */
    private static final SupportScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
