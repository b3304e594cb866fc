/*
 * Assembles Retrofit from an OkHttpClient and a GsonConverterFactory, both resolved through
 * providers on each get() in that order and handed to NetworkModule.providesRetrofit. The result
 * feeds every service factory in this package, from AuthService to TicketsApi. A change to the
 * client or the converter therefore reaches all of those services.
 */
package com.solvoza.user.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvidesRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module, clientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(module, clientProvider, gsonConverterFactoryProvider);
  }

  /**
   * Static path shared with get(); a null Retrofit from the module is stopped here with
   * NullPointerException, before any service factory would receive it.
   */
  public static Retrofit providesRetrofit(NetworkModule instance, OkHttpClient client,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(client, gsonConverterFactory));
  }
}
