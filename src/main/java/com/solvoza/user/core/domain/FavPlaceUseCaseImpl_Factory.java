/*
 * Supplies FavPlaceUseCaseImpl to Dagger by resolving a FavPlacesRepo provider in get() and
 * passing the result to newInstance.
 */
package com.solvoza.user.core.domain;

import com.solvoza.user.core.data.repo.FavPlacesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavPlaceUseCaseImpl_Factory implements Factory<FavPlaceUseCaseImpl> {
  private final Provider<FavPlacesRepo> repoProvider;

  public FavPlaceUseCaseImpl_Factory(Provider<FavPlacesRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FavPlaceUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static FavPlaceUseCaseImpl_Factory create(Provider<FavPlacesRepo> repoProvider) {
    return new FavPlaceUseCaseImpl_Factory(repoProvider);
  }

  /**
   * Can be called without Dagger, for example with a hand-made repository. get() uses the same
   * path, so the construction logic lives in one place.
   */
  public static FavPlaceUseCaseImpl newInstance(FavPlacesRepo repo) {
    return new FavPlaceUseCaseImpl(repo);
  }
}
