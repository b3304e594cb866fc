/*
 * Exposes the SolvoZaViewModel key string as a Factory<String>. Both the instance get and the
 * static provide read KeyModule.provide and reject null through checkNotNullFromProvides. The
 * factory holds no state, so create always returns the same lazily built instance.
 */
package com.solvoza.user.dev.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SolvoZaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SolvoZaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SolvoZaViewModel_HiltModules.KeyModule.provide());
  }

  // Holds the single instance, which is created on first access to INSTANCE when the JVM
  // initializes this nested class.
  private static final class InstanceHolder {
    private static final SolvoZaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SolvoZaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
