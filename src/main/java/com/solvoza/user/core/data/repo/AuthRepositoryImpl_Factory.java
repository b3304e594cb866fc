/*
 * Builds AuthRepositoryImpl objects for Dagger. The two providers are stored at construction. Each
 * get() pulls an AuthService and a SessionManager from them and passes both to newInstance, which
 * calls the constructor. The factory caches nothing, so every get() yields a fresh repository.
 */
package com.solvoza.user.core.data.repo;

import com.solvoza.user.core.network.services.AuthService;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthService> authenticationServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthService> authenticationServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The providers are queried here rather than in the constructor, so the dependencies are
    // resolved only when a repository is requested. The argument order must match the
    // AuthRepositoryImpl constructor.
    return newInstance(authenticationServiceProvider.get(), sessionManagerProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<AuthService> authenticationServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthRepositoryImpl_Factory(authenticationServiceProvider, sessionManagerProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthService authenticationService,
      SessionManager sessionManager) {
    return new AuthRepositoryImpl(authenticationService, sessionManager);
  }
}
