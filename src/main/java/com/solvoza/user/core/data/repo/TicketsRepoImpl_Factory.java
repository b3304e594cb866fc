/*
 * Builds TicketsRepoImpl for Dagger from a single TicketsApi provider. The provider is resolved
 * lazily in get(), and construction goes through newInstance.
 */
package com.solvoza.user.core.data.repo;

import com.solvoza.user.core.network.services.TicketsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsRepoImpl_Factory implements Factory<TicketsRepoImpl> {
  private final Provider<TicketsApi> apiProvider;

  public TicketsRepoImpl_Factory(Provider<TicketsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TicketsRepoImpl get() {
    // The provider is read on every call rather than once in the constructor, so each repository
    // gets the API instance the provider returns for that call.
    return newInstance(apiProvider.get());
  }

  public static TicketsRepoImpl_Factory create(Provider<TicketsApi> apiProvider) {
    return new TicketsRepoImpl_Factory(apiProvider);
  }

  public static TicketsRepoImpl newInstance(TicketsApi api) {
    return new TicketsRepoImpl(api);
  }
}
