/*
 * Creates SessionManagerImpl objects by calling its constructor directly, with no module involved.
 * It takes a PreferenceHandler and a UserReader from their providers. Each get() makes a new
 * session manager.
 */
package com.solvoza.user.core.util.session;

import com.solvoza.user.core.util.UserReader;
import com.solvoza.user.core.util.preferences.PreferenceHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerImpl_Factory implements Factory<SessionManagerImpl> {
  private final Provider<PreferenceHandler> prefProvider;

  private final Provider<UserReader> userReaderProvider;

  public SessionManagerImpl_Factory(Provider<PreferenceHandler> prefProvider,
      Provider<UserReader> userReaderProvider) {
    this.prefProvider = prefProvider;
    this.userReaderProvider = userReaderProvider;
  }

  @Override
  public SessionManagerImpl get() {
    // The preference handler is resolved before the user reader, following argument order.
    return newInstance(prefProvider.get(), userReaderProvider.get());
  }

  public static SessionManagerImpl_Factory create(Provider<PreferenceHandler> prefProvider,
      Provider<UserReader> userReaderProvider) {
    return new SessionManagerImpl_Factory(prefProvider, userReaderProvider);
  }

  /**
   * No null check happens here; whatever the providers return goes straight into the constructor.
   */
  public static SessionManagerImpl newInstance(PreferenceHandler pref, UserReader userReader) {
    return new SessionManagerImpl(pref, userReader);
  }
}
