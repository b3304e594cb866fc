/*
 * Sets SplashActivity's preferences and network monitor fields from two providers, filling
 * preferences first. The static methods let code set either field on its own.
 */
package com.solvoza.user.dev;

import com.solvoza.user.core.network.util.NetworkMonitor;
import com.solvoza.user.core.util.preferences.PreferenceHandler;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferenceHandler> preferencesProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public SplashActivity_MembersInjector(Provider<PreferenceHandler> preferencesProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PreferenceHandler> preferencesProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new SplashActivity_MembersInjector(preferencesProvider, networkMonitorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call queries both providers again, so injecting the same activity twice fetches new
    // values; whether these are the same objects depends on how the bindings are scoped.
    injectPreferences(instance, preferencesProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
  }

  /**
   * The named qualifier picks which PreferenceHandler binding fills this field. The direct
   * assignment only compiles if the field is not private.
   */
  @Named("solvoza-consumer-prefs")
  @InjectedFieldSignature("com.solvoza.user.dev.SplashActivity.preferences")
  public static void injectPreferences(SplashActivity instance, PreferenceHandler preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.solvoza.user.dev.SplashActivity.networkMonitor")
  public static void injectNetworkMonitor(SplashActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }
}
