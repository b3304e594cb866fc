/*
 * Supplies the FirebaseErrorCollectorImpl that the debug and release collector factories depend
 * on. It takes no inputs and only delegates to ErrorModule.
 */
package com.solvoza.user.core.util.di;

import com.solvoza.user.core.util.FirebaseErrorCollectorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorModule_ProviderFirebaseErrorCollectorFactory implements Factory<FirebaseErrorCollectorImpl> {
  private final ErrorModule module;

  public ErrorModule_ProviderFirebaseErrorCollectorFactory(ErrorModule module) {
    this.module = module;
  }

  @Override
  public FirebaseErrorCollectorImpl get() {
    return providerFirebaseErrorCollector(module);
  }

  public static ErrorModule_ProviderFirebaseErrorCollectorFactory create(ErrorModule module) {
    return new ErrorModule_ProviderFirebaseErrorCollectorFactory(module);
  }

  public static FirebaseErrorCollectorImpl providerFirebaseErrorCollector(ErrorModule instance) {
    // Each call asks the module again; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerFirebaseErrorCollector());
  }
}
