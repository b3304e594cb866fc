/*
 * Supplies ReferAndEarnUseCaseImpl by resolving a ReferAndEarnRepo provider in get() and
 * constructing through newInstance. The provider is held unchanged from create() onward.
 */
package com.solvoza.user.core.domain;

import com.solvoza.user.core.data.repo.ReferAndEarnRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferAndEarnUseCaseImpl_Factory implements Factory<ReferAndEarnUseCaseImpl> {
  private final Provider<ReferAndEarnRepo> repoProvider;

  public ReferAndEarnUseCaseImpl_Factory(Provider<ReferAndEarnRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ReferAndEarnUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static ReferAndEarnUseCaseImpl_Factory create(Provider<ReferAndEarnRepo> repoProvider) {
    return new ReferAndEarnUseCaseImpl_Factory(repoProvider);
  }

  /**
   * Builds the use case from an already resolved repository, so manual wiring can skip providers
   * entirely.
   */
  public static ReferAndEarnUseCaseImpl newInstance(ReferAndEarnRepo repo) {
    return new ReferAndEarnUseCaseImpl(repo);
  }
}
