/*
 * Builds FeatureErrorCollector objects for Dagger from a ReleaseErrorCollector provider and a
 * DebugErrorCollector provider. get resolves the two, release first, and hands them to
 * newInstance, which passes them to the constructor in that same order. create is the static entry
 * point that wraps the providers.
 */
package com.solvoza.user.core.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureErrorCollector_Factory implements Factory<FeatureErrorCollector> {
  private final Provider<ReleaseErrorCollector> releaseErrorCollectorProvider;

  private final Provider<DebugErrorCollector> debugErrorCollectorProvider;

  public FeatureErrorCollector_Factory(
      Provider<ReleaseErrorCollector> releaseErrorCollectorProvider,
      Provider<DebugErrorCollector> debugErrorCollectorProvider) {
    this.releaseErrorCollectorProvider = releaseErrorCollectorProvider;
    this.debugErrorCollectorProvider = debugErrorCollectorProvider;
  }

  @Override
  public FeatureErrorCollector get() {
    // Each call resolves both providers and constructs a new FeatureErrorCollector that holds the
    // release and debug collectors together. Nothing is cached in this factory.
    return newInstance(releaseErrorCollectorProvider.get(), debugErrorCollectorProvider.get());
  }

  public static FeatureErrorCollector_Factory create(
      Provider<ReleaseErrorCollector> releaseErrorCollectorProvider,
      Provider<DebugErrorCollector> debugErrorCollectorProvider) {
    return new FeatureErrorCollector_Factory(releaseErrorCollectorProvider, debugErrorCollectorProvider);
  }

  public static FeatureErrorCollector newInstance(ReleaseErrorCollector releaseErrorCollector,
      DebugErrorCollector debugErrorCollector) {
    return new FeatureErrorCollector(releaseErrorCollector, debugErrorCollector);
  }
}
