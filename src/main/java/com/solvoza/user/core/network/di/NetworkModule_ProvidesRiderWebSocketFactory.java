/*
 * Creates the RiderWebSocketManager from an OkHttpClient, a FeatureErrorCollector and a
 * SessionManager. get() resolves them in that order, client first, then passes all three to
 * NetworkModule.providesRiderWebSocket. The client is asked for by the same unqualified
 * OkHttpClient type that the Retrofit factory uses, so the socket and the REST services rely on
 * one client binding. This class keeps no manager between calls; whether one manager is shared
 * across the app depends on how the component scopes this binding.
 */
package com.solvoza.user.core.network.di;

import com.solvoza.user.core.network.socket.RiderWebSocketManager;
import com.solvoza.user.core.util.FeatureErrorCollector;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesRiderWebSocketFactory implements Factory<RiderWebSocketManager> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Handed to the manager unchanged; the factory itself neither reads nor reports anything to it.
   */
  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NetworkModule_ProvidesRiderWebSocketFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RiderWebSocketManager get() {
    return providesRiderWebSocket(module, clientProvider.get(), errorCollectorProvider.get(), sessionManagerProvider.get());
  }

  public static NetworkModule_ProvidesRiderWebSocketFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvidesRiderWebSocketFactory(module, clientProvider, errorCollectorProvider, sessionManagerProvider);
  }

  /**
   * Usable without a factory object when all three inputs are already built; a null manager from
   * the module raises NullPointerException here instead of being injected.
   */
  public static RiderWebSocketManager providesRiderWebSocket(NetworkModule instance,
      OkHttpClient client, FeatureErrorCollector errorCollector, SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesRiderWebSocket(client, errorCollector, sessionManager));
  }
}
