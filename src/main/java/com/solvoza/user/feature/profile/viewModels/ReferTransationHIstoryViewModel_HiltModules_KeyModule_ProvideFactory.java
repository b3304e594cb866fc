/*
 * Exposes the ReferTransationHIstoryViewModel key string from KeyModule as a Factory. get
 * delegates to the static provide, and create always hands back a single shared instance.
 */
package com.solvoza.user.feature.profile.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferTransationHIstoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReferTransationHIstoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null; KeyModule.provide
    // returns a string literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(ReferTransationHIstoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReferTransationHIstoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferTransationHIstoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
