/*
 * Provides an SOSApi for injection: get() resolves Retrofit from its provider and passes it to
 * SOSApiModule.providesSosApi. The factory holds only the module and the provider, so each call
 * builds the result anew through them.
 */
package com.solvoza.user.core.network.di;

import com.solvoza.user.core.network.services.SOSApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SOSApiModule_ProvidesSosApiFactory implements Factory<SOSApi> {
  private final SOSApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SOSApiModule_ProvidesSosApiFactory(SOSApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SOSApi get() {
    return providesSosApi(module, retrofitProvider.get());
  }

  public static SOSApiModule_ProvidesSosApiFactory create(SOSApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SOSApiModule_ProvidesSosApiFactory(module, retrofitProvider);
  }

  /**
   * Static path shared with get(); a null SOSApi from the module is rejected with
   * NullPointerException instead of being handed out.
   */
  public static SOSApi providesSosApi(SOSApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesSosApi(retrofit));
  }
}
