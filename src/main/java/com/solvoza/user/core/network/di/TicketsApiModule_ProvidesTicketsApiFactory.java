/*
 * Supplies a TicketsApi for injection by resolving Retrofit through its provider and handing it to
 * TicketsApiModule.providesTicketsApi. Because this class caches nothing, every get() repeats the
 * provider lookup and the module call.
 */
package com.solvoza.user.core.network.di;

import com.solvoza.user.core.network.services.TicketsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TicketsApiModule_ProvidesTicketsApiFactory implements Factory<TicketsApi> {
  private final TicketsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TicketsApiModule_ProvidesTicketsApiFactory(TicketsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketsApi get() {
    return providesTicketsApi(module, retrofitProvider.get());
  }

  public static TicketsApiModule_ProvidesTicketsApiFactory create(TicketsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TicketsApiModule_ProvidesTicketsApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory object when a Retrofit is already built; a null result from the
   * module raises NullPointerException here rather than reaching the caller.
   */
  public static TicketsApi providesTicketsApi(TicketsApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesTicketsApi(retrofit));
  }
}
