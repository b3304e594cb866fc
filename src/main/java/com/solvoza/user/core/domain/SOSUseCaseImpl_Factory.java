/*
 * Dagger factory that builds SOSUseCaseImpl from an SOSRepo provider. It resolves the repository
 * on each get() and constructs a new use case through newInstance.
 */
package com.solvoza.user.core.domain;

import com.solvoza.user.core.data.repo.SOSRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SOSUseCaseImpl_Factory implements Factory<SOSUseCaseImpl> {
  private final Provider<SOSRepo> repoProvider;

  public SOSUseCaseImpl_Factory(Provider<SOSRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SOSUseCaseImpl get() {
    // The provider's result is passed straight through, and any exception the provider throws
    // propagates out of get().
    return newInstance(repoProvider.get());
  }

  public static SOSUseCaseImpl_Factory create(Provider<SOSRepo> repoProvider) {
    return new SOSUseCaseImpl_Factory(repoProvider);
  }

  public static SOSUseCaseImpl newInstance(SOSRepo repo) {
    return new SOSUseCaseImpl(repo);
  }
}
