/*
 * Wraps the splash key module's provide() as a Dagger Factory of String, where the instance get()
 * and the static provide() yield the same null-checked value.
 */
package com.solvoza.user.dev.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SplashViewModel key string from SplashViewModel_HiltModules.KeyModule.
 * Stateless, so a single instance is reused for every request.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SplashViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder on first access, which is the first create() call, and does so
  // only once even across threads.
  private static final class InstanceHolder {
    private static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
