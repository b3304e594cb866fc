/*
 * Supplies BookingRepoImpl instances to Dagger from three providers: the booking API, the rider
 * web socket manager and the session manager. get() draws one value from each provider and hands
 * them to newInstance in constructor order. newInstance can also be called directly with
 * ready-made dependencies, which skips the providers.
 */
package com.solvoza.user.core.data.repo;

import com.solvoza.user.core.network.services.BookingFlowApi;
import com.solvoza.user.core.network.socket.RiderWebSocketManager;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingRepoImpl_Factory implements Factory<BookingRepoImpl> {
  private final Provider<BookingFlowApi> apiProvider;

  private final Provider<RiderWebSocketManager> riderWebSocketManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public BookingRepoImpl_Factory(Provider<BookingFlowApi> apiProvider,
      Provider<RiderWebSocketManager> riderWebSocketManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiProvider = apiProvider;
    this.riderWebSocketManagerProvider = riderWebSocketManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public BookingRepoImpl get() {
    // Each provider is asked once per call. Whether two repositories share one socket manager or
    // session manager therefore depends on what the providers passed to create() return.
    return newInstance(apiProvider.get(), riderWebSocketManagerProvider.get(), sessionManagerProvider.get());
  }

  public static BookingRepoImpl_Factory create(Provider<BookingFlowApi> apiProvider,
      Provider<RiderWebSocketManager> riderWebSocketManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new BookingRepoImpl_Factory(apiProvider, riderWebSocketManagerProvider, sessionManagerProvider);
  }

  public static BookingRepoImpl newInstance(BookingFlowApi api,
      RiderWebSocketManager riderWebSocketManager, SessionManager sessionManager) {
    return new BookingRepoImpl(api, riderWebSocketManager, sessionManager);
  }
}
