/*
 * Produces a FavPlacesRepoImpl around a FavPlacesApi taken from its provider. create() wraps the
 * provider, and get() resolves it on each call and builds a new repository every time.
 */
package com.solvoza.user.core.data.repo;

import com.solvoza.user.core.network.services.FavPlacesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavPlacesRepoImpl_Factory implements Factory<FavPlacesRepoImpl> {
  private final Provider<FavPlacesApi> apiProvider;

  public FavPlacesRepoImpl_Factory(Provider<FavPlacesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FavPlacesRepoImpl get() {
    return newInstance(apiProvider.get());
  }

  public static FavPlacesRepoImpl_Factory create(Provider<FavPlacesApi> apiProvider) {
    return new FavPlacesRepoImpl_Factory(apiProvider);
  }

  /**
   * Static entry point that takes an already resolved API. get() uses it, and it can also be
   * called without any provider.
   */
  public static FavPlacesRepoImpl newInstance(FavPlacesApi api) {
    return new FavPlacesRepoImpl(api);
  }
}
