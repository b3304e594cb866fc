/*
 * Dagger factory that turns a RidesRepo provider into GetRidesUseCaseImpl instances. get()
 * resolves the repository at call time and forwards it to newInstance.
 */
package com.solvoza.user.core.domain;

import com.solvoza.user.core.data.repo.RidesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRidesUseCaseImpl_Factory implements Factory<GetRidesUseCaseImpl> {
  private final Provider<RidesRepo> repoProvider;

  public GetRidesUseCaseImpl_Factory(Provider<RidesRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRidesUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() is called.
   */
  public static GetRidesUseCaseImpl_Factory create(Provider<RidesRepo> repoProvider) {
    return new GetRidesUseCaseImpl_Factory(repoProvider);
  }

  public static GetRidesUseCaseImpl newInstance(RidesRepo repo) {
    return new GetRidesUseCaseImpl(repo);
  }
}
