/*
 * Wraps a RidesApi provider so Dagger can build RidesRepoImpl on demand. get() resolves the
 * provider and then delegates to newInstance.
 */
package com.solvoza.user.core.data.repo;

import com.solvoza.user.core.network.services.RidesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RidesRepoImpl_Factory implements Factory<RidesRepoImpl> {
  private final Provider<RidesApi> apiProvider;

  public RidesRepoImpl_Factory(Provider<RidesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RidesRepoImpl get() {
    return newInstance(apiProvider.get());
  }

  /**
   * The provider is only stored here, not queried, so creating the factory builds no API object.
   */
  public static RidesRepoImpl_Factory create(Provider<RidesApi> apiProvider) {
    return new RidesRepoImpl_Factory(apiProvider);
  }

  public static RidesRepoImpl newInstance(RidesApi api) {
    return new RidesRepoImpl(api);
  }
}
