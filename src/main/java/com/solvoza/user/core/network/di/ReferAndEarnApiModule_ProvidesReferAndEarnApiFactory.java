/*
 * Provides a ReferAndEarnApi for injection: get() pulls Retrofit from the provider and hands it to
 * ReferAndEarnApiModule.providesReferAndEarnApi. The factory stores neither the Retrofit nor the
 * service, so every get() repeats both steps.
 */
package com.solvoza.user.core.network.di;

import com.solvoza.user.core.network.services.ReferAndEarnApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReferAndEarnApiModule_ProvidesReferAndEarnApiFactory implements Factory<ReferAndEarnApi> {
  private final ReferAndEarnApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReferAndEarnApiModule_ProvidesReferAndEarnApiFactory(ReferAndEarnApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReferAndEarnApi get() {
    return providesReferAndEarnApi(module, retrofitProvider.get());
  }

  public static ReferAndEarnApiModule_ProvidesReferAndEarnApiFactory create(ReferAndEarnApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReferAndEarnApiModule_ProvidesReferAndEarnApiFactory(module, retrofitProvider);
  }

  /**
   * Static path usable without constructing the factory; when the module returns null,
   * NullPointerException is thrown here so a missing service is not injected silently.
   */
  public static ReferAndEarnApi providesReferAndEarnApi(ReferAndEarnApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesReferAndEarnApi(retrofit));
  }
}
