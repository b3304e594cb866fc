/*
 * Builds DebugErrorCollector objects for Dagger by combining a log-based collector and a
 * Firebase-based collector, each taken from its own Provider. create wraps the two providers in a
 * factory, and get resolves both and passes them to newInstance. newInstance calls the constructor
 * with the log collector first and the Firebase collector second.
 */
package com.solvoza.user.core.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugErrorCollector_Factory implements Factory<DebugErrorCollector> {
  private final Provider<LogErrorCollectorImpl> logErrorCollectorProvider;

  private final Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider;

  public DebugErrorCollector_Factory(Provider<LogErrorCollectorImpl> logErrorCollectorProvider,
      Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider) {
    this.logErrorCollectorProvider = logErrorCollectorProvider;
    this.firebaseErrorCollectorProvider = firebaseErrorCollectorProvider;
  }

  @Override
  public DebugErrorCollector get() {
    // Both providers are read on every call, the log provider before the Firebase one, so a new
    // DebugErrorCollector is built each time.
    return newInstance(logErrorCollectorProvider.get(), firebaseErrorCollectorProvider.get());
  }

  public static DebugErrorCollector_Factory create(
      Provider<LogErrorCollectorImpl> logErrorCollectorProvider,
      Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider) {
    return new DebugErrorCollector_Factory(logErrorCollectorProvider, firebaseErrorCollectorProvider);
  }

  public static DebugErrorCollector newInstance(LogErrorCollectorImpl logErrorCollector,
      FirebaseErrorCollectorImpl firebaseErrorCollector) {
    return new DebugErrorCollector(logErrorCollector, firebaseErrorCollector);
  }
}
