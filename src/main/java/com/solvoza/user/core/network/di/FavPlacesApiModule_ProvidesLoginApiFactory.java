/*
 * Produces a FavPlacesApi for injection: get() resolves Retrofit from the provider and passes it
 * to FavPlacesApiModule.providesLoginApi. No result is stored in this class, so each get() goes
 * through the provider and the module once more.
 */
package com.solvoza.user.core.network.di;

import com.solvoza.user.core.network.services.FavPlacesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FavPlacesApiModule_ProvidesLoginApiFactory implements Factory<FavPlacesApi> {
  private final FavPlacesApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FavPlacesApiModule_ProvidesLoginApiFactory(FavPlacesApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavPlacesApi get() {
    return providesLoginApi(module, retrofitProvider.get());
  }

  public static FavPlacesApiModule_ProvidesLoginApiFactory create(FavPlacesApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FavPlacesApiModule_ProvidesLoginApiFactory(module, retrofitProvider);
  }

  /**
   * Can be called without a factory object when a Retrofit is already available; a null from the
   * module is turned into a NullPointerException at this point.
   */
  public static FavPlacesApi providesLoginApi(FavPlacesApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginApi(retrofit));
  }
}
