/*
 * Gives Dagger KeyModule's key string through one shared factory object. provide() checks the
 * module method's result and fails rather than passing null into the key set.
 */
package com.solvoza.user.feature.triphistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TripHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TripHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE only once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final TripHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
