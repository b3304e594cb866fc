/*
 * Creates ReferAndEarnRepoImpl objects for Dagger from a ReferAndEarnApi provider. create() or the
 * constructor stores the provider, and get() resolves it and forwards the API to newInstance.
 */
package com.solvoza.user.core.data.repo;

import com.solvoza.user.core.network.services.ReferAndEarnApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferAndEarnRepoImpl_Factory implements Factory<ReferAndEarnRepoImpl> {
  private final Provider<ReferAndEarnApi> apiProvider;

  public ReferAndEarnRepoImpl_Factory(Provider<ReferAndEarnApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReferAndEarnRepoImpl get() {
    // Nothing is cached here, so each call returns a distinct repository instance.
    return newInstance(apiProvider.get());
  }

  public static ReferAndEarnRepoImpl_Factory create(Provider<ReferAndEarnApi> apiProvider) {
    return new ReferAndEarnRepoImpl_Factory(apiProvider);
  }

  public static ReferAndEarnRepoImpl newInstance(ReferAndEarnApi api) {
    return new ReferAndEarnRepoImpl(api);
  }
}
