/*
 * Builds a FeatureErrorCollector by taking a DebugErrorCollector and a ReleaseErrorCollector from
 * their providers and handing both to ErrorModule.providerFeatureErrorCollector. Both collectors
 * are always resolved, even though the module may return only one of them or a mix. The factory
 * stores nothing, so each get() rebuilds the inputs and asks the module again.
 */
package com.solvoza.user.core.util.di;

import com.solvoza.user.core.util.DebugErrorCollector;
import com.solvoza.user.core.util.FeatureErrorCollector;
import com.solvoza.user.core.util.ReleaseErrorCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorModule_ProviderFeatureErrorCollectorFactory implements Factory<FeatureErrorCollector> {
  private final ErrorModule module;

  /**
   * This provider can itself be the debug factory, so resolving it also pulls a log and a Firebase
   * collector.
   */
  private final Provider<DebugErrorCollector> debugErrorCollectorProvider;

  private final Provider<ReleaseErrorCollector> releaseErrorCollectorProvider;

  public ErrorModule_ProviderFeatureErrorCollectorFactory(ErrorModule module,
      Provider<DebugErrorCollector> debugErrorCollectorProvider,
      Provider<ReleaseErrorCollector> releaseErrorCollectorProvider) {
    this.module = module;
    this.debugErrorCollectorProvider = debugErrorCollectorProvider;
    this.releaseErrorCollectorProvider = releaseErrorCollectorProvider;
  }

  @Override
  public FeatureErrorCollector get() {
    // The debug collector is fetched before the release one, so their creation side effects happen
    // in that order.
    return providerFeatureErrorCollector(module, debugErrorCollectorProvider.get(), releaseErrorCollectorProvider.get());
  }

  public static ErrorModule_ProviderFeatureErrorCollectorFactory create(ErrorModule module,
      Provider<DebugErrorCollector> debugErrorCollectorProvider,
      Provider<ReleaseErrorCollector> releaseErrorCollectorProvider) {
    return new ErrorModule_ProviderFeatureErrorCollectorFactory(module, debugErrorCollectorProvider, releaseErrorCollectorProvider);
  }

  public static FeatureErrorCollector providerFeatureErrorCollector(ErrorModule instance,
      DebugErrorCollector debugErrorCollector, ReleaseErrorCollector releaseErrorCollector) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerFeatureErrorCollector(debugErrorCollector, releaseErrorCollector));
  }
}
