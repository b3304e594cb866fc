/*
 * Dagger factory that produces a new SOSRepoImpl on each get(), with the SOSApi supplied by the
 * stored provider.
 */
package com.solvoza.user.core.data.repo;

import com.solvoza.user.core.network.services.SOSApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SOSRepoImpl_Factory implements Factory<SOSRepoImpl> {
  private final Provider<SOSApi> apiProvider;

  public SOSRepoImpl_Factory(Provider<SOSApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SOSRepoImpl get() {
    return newInstance(apiProvider.get());
  }

  public static SOSRepoImpl_Factory create(Provider<SOSApi> apiProvider) {
    return new SOSRepoImpl_Factory(apiProvider);
  }

  /**
   * Direct construction path that takes a resolved SOSApi. get() routes through it, so both paths
   * build the repository the same way.
   */
  public static SOSRepoImpl newInstance(SOSApi api) {
    return new SOSRepoImpl(api);
  }
}
