/*
 * Builds an Android Geocoder for injection by passing the Context from its provider to
 * NetworkModule.providesGeocoder. The Context is looked up on every get(), and this class keeps no
 * Geocoder between calls.
 */
package com.solvoza.user.core.network.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesGeocoderFactory implements Factory<Geocoder> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesGeocoderFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return providesGeocoder(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesGeocoderFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesGeocoderFactory(module, contextProvider);
  }

  /**
   * Static path used by get(); a null Geocoder from the module is rejected with
   * NullPointerException instead of being returned to the component.
   */
  public static Geocoder providesGeocoder(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeocoder(context));
  }
}
