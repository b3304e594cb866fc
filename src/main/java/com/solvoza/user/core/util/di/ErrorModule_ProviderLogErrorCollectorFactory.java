/*
 * Supplies the LogErrorCollectorImpl that the debug collector factory takes as input, with no
 * dependencies of its own.
 */
package com.solvoza.user.core.util.di;

import com.solvoza.user.core.util.LogErrorCollectorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorModule_ProviderLogErrorCollectorFactory implements Factory<LogErrorCollectorImpl> {
  private final ErrorModule module;

  public ErrorModule_ProviderLogErrorCollectorFactory(ErrorModule module) {
    this.module = module;
  }

  @Override
  public LogErrorCollectorImpl get() {
    return providerLogErrorCollector(module);
  }

  public static ErrorModule_ProviderLogErrorCollectorFactory create(ErrorModule module) {
    return new ErrorModule_ProviderLogErrorCollectorFactory(module);
  }

  public static LogErrorCollectorImpl providerLogErrorCollector(ErrorModule instance) {
    // The module is asked again on every call, and a null result is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerLogErrorCollector());
  }
}
