/*
 * Supplies a RidesApi for injection by taking a Retrofit from its provider and passing it to
 * RidesApiModule.providesProfileApi. No instance is retained in this class, so each get() goes
 * through the provider and the module again.
 */
package com.solvoza.user.core.network.di;

import com.solvoza.user.core.network.services.RidesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RidesApiModule_ProvidesProfileApiFactory implements Factory<RidesApi> {
  private final RidesApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RidesApiModule_ProvidesProfileApiFactory(RidesApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RidesApi get() {
    return providesProfileApi(module, retrofitProvider.get());
  }

  public static RidesApiModule_ProvidesProfileApiFactory create(RidesApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RidesApiModule_ProvidesProfileApiFactory(module, retrofitProvider);
  }

  /**
   * Called by get() and available to callers that already have a Retrofit; a null from the module
   * fails here with NullPointerException.
   */
  public static RidesApi providesProfileApi(RidesApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesProfileApi(retrofit));
  }
}
