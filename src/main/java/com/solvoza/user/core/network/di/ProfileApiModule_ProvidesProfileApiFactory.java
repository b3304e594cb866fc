/*
 * Supplies a RiderApi for injection by resolving Retrofit from its provider and passing it to
 * ProfileApiModule.providesProfileApi. Nothing is kept between calls, so each get() triggers a new
 * provider lookup and a new module call.
 */
package com.solvoza.user.core.network.di;

import com.solvoza.user.core.network.services.RiderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileApiModule_ProvidesProfileApiFactory implements Factory<RiderApi> {
  private final ProfileApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileApiModule_ProvidesProfileApiFactory(ProfileApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RiderApi get() {
    return providesProfileApi(module, retrofitProvider.get());
  }

  public static ProfileApiModule_ProvidesProfileApiFactory create(ProfileApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileApiModule_ProvidesProfileApiFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers holding a module and a Retrofit; a null result from the
   * module ends in NullPointerException rather than a null RiderApi.
   */
  public static RiderApi providesProfileApi(ProfileApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesProfileApi(retrofit));
  }
}
