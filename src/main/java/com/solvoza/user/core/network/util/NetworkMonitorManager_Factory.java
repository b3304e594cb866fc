/*
 * Supplies NetworkMonitorManager objects to Dagger from a Context provider. get reads the provider
 * and passes the Context to newInstance, which calls the constructor.
 */
package com.solvoza.user.core.network.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkMonitorManager_Factory implements Factory<NetworkMonitorManager> {
  private final Provider<Context> contextProvider;

  public NetworkMonitorManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitorManager get() {
    // The Context is fetched anew on each call, and each call yields a new manager.
    return newInstance(contextProvider.get());
  }

  public static NetworkMonitorManager_Factory create(Provider<Context> contextProvider) {
    return new NetworkMonitorManager_Factory(contextProvider);
  }

  public static NetworkMonitorManager newInstance(Context context) {
    return new NetworkMonitorManager(context);
  }
}
