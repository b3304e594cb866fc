/*
 * Fills a MainActivity's injectable fields with a PreferenceHandler, a NetworkMonitor and a Gson
 * instance. Each comes from its provider when injectMembers runs. The static inject methods assign
 * the fields directly, so those fields must stay reachable from this package. No value is checked
 * for null here.
 */
package com.solvoza.user.dev;

import com.google.gson.Gson;
import com.solvoza.user.core.network.util.NetworkMonitor;
import com.solvoza.user.core.util.preferences.PreferenceHandler;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceHandler> preferencesProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<Gson> gsonProvider;

  public MainActivity_MembersInjector(Provider<PreferenceHandler> preferencesProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferenceHandler> preferencesProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<Gson> gsonProvider) {
    return new MainActivity_MembersInjector(preferencesProvider, networkMonitorProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order is preferences, network monitor, then Gson; each provider is called once per
    // injection.
    injectPreferences(instance, preferencesProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Only a PreferenceHandler bound under the name "solvoza-consumer-prefs" satisfies this field.
   */
  @Named("solvoza-consumer-prefs")
  @InjectedFieldSignature("com.solvoza.user.dev.MainActivity.preferences")
  public static void injectPreferences(MainActivity instance, PreferenceHandler preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.solvoza.user.dev.MainActivity.networkMonitor")
  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  /**
   * The Gson instance is shared or fresh depending on how its provider is scoped.
   */
  @InjectedFieldSignature("com.solvoza.user.dev.MainActivity.gson")
  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
