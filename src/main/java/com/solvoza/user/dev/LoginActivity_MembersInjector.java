/*
 * Fills a LoginActivity's injectable fields with a NetworkMonitor and a PreferenceHandler. Each is
 * taken from its provider at the moment injectMembers runs. The static inject methods write
 * straight into the activity's fields, so those fields must not be private.
 */
package com.solvoza.user.dev;

import com.solvoza.user.core.network.util.NetworkMonitor;
import com.solvoza.user.core.util.preferences.PreferenceHandler;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<PreferenceHandler> preferencesProvider;

  public LoginActivity_MembersInjector(Provider<NetworkMonitor> networkMonitorProvider,
      Provider<PreferenceHandler> preferencesProvider) {
    this.networkMonitorProvider = networkMonitorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<PreferenceHandler> preferencesProvider) {
    return new LoginActivity_MembersInjector(networkMonitorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The network monitor is set before the preferences, so the preferences provider runs second.
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.solvoza.user.dev.LoginActivity.networkMonitor")
  public static void injectNetworkMonitor(LoginActivity instance, NetworkMonitor networkMonitor) {
    // This is a plain field assignment with no null check, so the activity gets whatever the
    // provider returned.
    instance.networkMonitor = networkMonitor;
  }

  /**
   * The qualifier makes this preference handler the one bound under the name
   * "solvoza-consumer-prefs", not just any PreferenceHandler.
   */
  @Named("solvoza-consumer-prefs")
  @InjectedFieldSignature("com.solvoza.user.dev.LoginActivity.preferences")
  public static void injectPreferences(LoginActivity instance, PreferenceHandler preferences) {
    instance.preferences = preferences;
  }
}
