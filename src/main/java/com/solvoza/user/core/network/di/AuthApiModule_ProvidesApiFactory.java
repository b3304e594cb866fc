/*
 * Supplies an AuthService for injection: get() asks the Retrofit provider for an instance and
 * passes it to AuthApiModule.providesApi. Nothing is cached in this class, so every get() fetches
 * Retrofit again and calls the module method again.
 */
package com.solvoza.user.core.network.di;

import com.solvoza.user.core.network.services.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthApiModule_ProvidesApiFactory implements Factory<AuthService> {
  private final AuthApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthApiModule_ProvidesApiFactory(AuthApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return providesApi(module, retrofitProvider.get());
  }

  public static AuthApiModule_ProvidesApiFactory create(AuthApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthApiModule_ProvidesApiFactory(module, retrofitProvider);
  }

  /**
   * Static path used by get() and by callers that already hold a module and a Retrofit; a null
   * result from the module raises NullPointerException here instead of being injected.
   */
  public static AuthService providesApi(AuthApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesApi(retrofit));
  }
}
