/*
 * Builds AuthViewModel objects for Dagger. The constructor only stores three providers. Each get()
 * then pulls one value from every provider and passes them to newInstance, which calls the
 * AuthViewModel constructor. create() is the static way to wrap a set of providers in a factory.
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package com.solvoza.user.feature.auth.viewModel;

import com.solvoza.user.core.data.repo.AuthRepository;
import com.solvoza.user.core.util.FeatureErrorCollector;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AuthViewModel get() {
    // Providers are queried here at call time, not when the factory is built, in the order
    // repository, error collector, session manager; every call yields a new AuthViewModel.
    return newInstance(authRepositoryProvider.get(), errorCollectorProvider.get(), sessionManagerProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider, errorCollectorProvider, sessionManagerProvider);
  }

  public static AuthViewModel newInstance(AuthRepository authRepository,
      FeatureErrorCollector errorCollector, SessionManager sessionManager) {
    return new AuthViewModel(authRepository, errorCollector, sessionManager);
  }
}
