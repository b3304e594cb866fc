/*
 * Builds a DebugErrorCollector for Dagger. It takes one LogErrorCollectorImpl and one
 * FirebaseErrorCollectorImpl from their providers and passes both to
 * ErrorModule.providerDebugErrorCollector. The get() method goes through the static helper, which
 * callers that already hold both collectors can use directly. The factory stores no result, so
 * every get() asks both providers again and calls the module again; any reuse depends on how those
 * providers and the module behave.
 */
package com.solvoza.user.core.util.di;

import com.solvoza.user.core.util.DebugErrorCollector;
import com.solvoza.user.core.util.FirebaseErrorCollectorImpl;
import com.solvoza.user.core.util.LogErrorCollectorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorModule_ProviderDebugErrorCollectorFactory implements Factory<DebugErrorCollector> {
  private final ErrorModule module;

  private final Provider<LogErrorCollectorImpl> logErrorCollectorProvider;

  private final Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider;

  public ErrorModule_ProviderDebugErrorCollectorFactory(ErrorModule module,
      Provider<LogErrorCollectorImpl> logErrorCollectorProvider,
      Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider) {
    this.module = module;
    this.logErrorCollectorProvider = logErrorCollectorProvider;
    this.firebaseErrorCollectorProvider = firebaseErrorCollectorProvider;
  }

  @Override
  public DebugErrorCollector get() {
    // Java evaluates arguments left to right, so the log collector is always requested before the
    // Firebase one.
    return providerDebugErrorCollector(module, logErrorCollectorProvider.get(), firebaseErrorCollectorProvider.get());
  }

  public static ErrorModule_ProviderDebugErrorCollectorFactory create(ErrorModule module,
      Provider<LogErrorCollectorImpl> logErrorCollectorProvider,
      Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider) {
    return new ErrorModule_ProviderDebugErrorCollectorFactory(module, logErrorCollectorProvider, firebaseErrorCollectorProvider);
  }

  public static DebugErrorCollector providerDebugErrorCollector(ErrorModule instance,
      LogErrorCollectorImpl logErrorCollector, FirebaseErrorCollectorImpl firebaseErrorCollector) {
    // If the module method returns null, this throws a NullPointerException instead of passing
    // null on to whatever depends on the collector.
    return Preconditions.checkNotNullFromProvides(instance.providerDebugErrorCollector(logErrorCollector, firebaseErrorCollector));
  }
}
