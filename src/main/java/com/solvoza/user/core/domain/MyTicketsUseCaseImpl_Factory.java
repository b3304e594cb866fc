/*
 * Builds MyTicketsUseCaseImpl for Dagger from a TicketsRepo provider. create() keeps the provider,
 * and get() resolves it and calls newInstance, yielding a fresh use case each time.
 */
package com.solvoza.user.core.domain;

import com.solvoza.user.core.data.repo.TicketsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketsUseCaseImpl_Factory implements Factory<MyTicketsUseCaseImpl> {
  private final Provider<TicketsRepo> repoProvider;

  public MyTicketsUseCaseImpl_Factory(Provider<TicketsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MyTicketsUseCaseImpl get() {
    // Nothing is cached, so repeated calls return separate use-case objects. They share a
    // repository only if the provider returns the same one.
    return newInstance(repoProvider.get());
  }

  public static MyTicketsUseCaseImpl_Factory create(Provider<TicketsRepo> repoProvider) {
    return new MyTicketsUseCaseImpl_Factory(repoProvider);
  }

  public static MyTicketsUseCaseImpl newInstance(TicketsRepo repo) {
    return new MyTicketsUseCaseImpl(repo);
  }
}
