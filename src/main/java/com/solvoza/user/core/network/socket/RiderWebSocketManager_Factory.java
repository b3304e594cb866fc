/*
 * Builds RiderWebSocketManager objects for Dagger's object graph from three Providers: one for an
 * HTTP client, one for a session manager and one for an error collector. The graph obtains the
 * factory through create and then calls get. get pulls one value from each provider and hands them
 * to newInstance. newInstance can also be called directly with values that are already built.
 */
package com.solvoza.user.core.network.socket;

import com.solvoza.user.core.util.FeatureErrorCollector;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RiderWebSocketManager_Factory implements Factory<RiderWebSocketManager> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  public RiderWebSocketManager_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorCollectorProvider = errorCollectorProvider;
  }

  @Override
  public RiderWebSocketManager get() {
    // Each call asks every provider again and builds a new manager, so the factory keeps no
    // instance between calls. The arguments go to the constructor in the order client, session
    // manager, error collector.
    return newInstance(okHttpClientProvider.get(), sessionManagerProvider.get(), errorCollectorProvider.get());
  }

  public static RiderWebSocketManager_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    return new RiderWebSocketManager_Factory(okHttpClientProvider, sessionManagerProvider, errorCollectorProvider);
  }

  public static RiderWebSocketManager newInstance(OkHttpClient okHttpClient,
      SessionManager sessionManager, FeatureErrorCollector errorCollector) {
    return new RiderWebSocketManager(okHttpClient, sessionManager, errorCollector);
  }
}
