/*
 * Supplies Dagger with the key string for the profile view model. get() forwards to the static
 * provide(), so holding an instance and calling the static method give the same checked value from
 * KeyModule.provide().
 */
package com.solvoza.user.feature.profile.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ProfileViewModel key string from ProfileViewModel_HiltModules.KeyModule.
 * Stateless, so a single instance is reused for every request.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() makes checkNotNullFromProvides throw here, so no null key
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(ProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class delays creating this until create() first touches InstanceHolder.
     */
    private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
