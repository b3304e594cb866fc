/*
 * Supplies ReleaseErrorCollector objects to Dagger from a single Firebase collector provider.
 * create wraps the provider, and get resolves it and passes the value to newInstance, which calls
 * the constructor.
 */
package com.solvoza.user.core.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseErrorCollector_Factory implements Factory<ReleaseErrorCollector> {
  private final Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider;

  public ReleaseErrorCollector_Factory(
      Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider) {
    this.firebaseErrorCollectorProvider = firebaseErrorCollectorProvider;
  }

  @Override
  public ReleaseErrorCollector get() {
    // The provider is resolved on every call, so each get builds a new ReleaseErrorCollector.
    return newInstance(firebaseErrorCollectorProvider.get());
  }

  public static ReleaseErrorCollector_Factory create(
      Provider<FirebaseErrorCollectorImpl> firebaseErrorCollectorProvider) {
    return new ReleaseErrorCollector_Factory(firebaseErrorCollectorProvider);
  }

  public static ReleaseErrorCollector newInstance(
      FirebaseErrorCollectorImpl firebaseErrorCollector) {
    return new ReleaseErrorCollector(firebaseErrorCollector);
  }
}
