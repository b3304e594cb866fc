/*
 * Turns the injected Gson into a GsonConverterFactory through NetworkModule.providesGsonFactory.
 * The Retrofit factory in this package takes this converter through its own provider. Each get()
 * asks the Gson provider again, because nothing is held here between calls.
 */
package com.solvoza.user.core.network.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesGsonFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidesGsonFactoryFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return providesGsonFactory(module, gsonProvider.get());
  }

  public static NetworkModule_ProvidesGsonFactoryFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesGsonFactoryFactory(module, gsonProvider);
  }

  /**
   * Usable without a factory object when a Gson is at hand; a null converter from the module
   * causes NullPointerException here.
   */
  public static GsonConverterFactory providesGsonFactory(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providesGsonFactory(gson));
  }
}
