/*
 * Builds a ReleaseErrorCollector from a single FirebaseErrorCollectorImpl. It shares that Firebase
 * dependency type with the debug collector factory. Whether both end up with the same Firebase
 * instance depends on the provider each one is given.
 */
package com.solvoza.user.core.util.di;

import com.solvoza.user.core.util.FirebaseErrorCollectorImpl;
import com.solvoza.user.core.util.ReleaseErrorCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorModule_ProviderReleaseErrorCollectorFactory implements Factory<ReleaseErrorCollector> {
  private final ErrorModule module;

  private final Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider;

  public ErrorModule_ProviderReleaseErrorCollectorFactory(ErrorModule module,
      Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider) {
    this.module = module;
    this.firebaseErrorCollectorProvider = firebaseErrorCollectorProvider;
  }

  @Override
  public ReleaseErrorCollector get() {
    // The Firebase collector is resolved on every get(), because this factory keeps no instance.
    return providerReleaseErrorCollector(module, firebaseErrorCollectorProvider.get());
  }

  public static ErrorModule_ProviderReleaseErrorCollectorFactory create(ErrorModule module,
      Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider) {
    return new ErrorModule_ProviderReleaseErrorCollectorFactory(module, firebaseErrorCollectorProvider);
  }

  public static ReleaseErrorCollector providerReleaseErrorCollector(ErrorModule instance,
      FirebaseErrorCollectorImpl firebaseErrorCollector) {
    // This static form lets a caller supply its own Firebase collector; a null from the module
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerReleaseErrorCollector(firebaseErrorCollector));
  }
}
