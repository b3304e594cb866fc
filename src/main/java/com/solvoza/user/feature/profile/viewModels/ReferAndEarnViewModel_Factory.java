/*
 * Builds ReferAndEarnViewModel objects for the injector from a ReferAndEarnUseCase provider and a
 * SessionManager provider. create stores both providers in a new factory, and each get call
 * resolves them and hands the results to newInstance, which only calls the constructor.
 */
package com.solvoza.user.feature.profile.viewModels;

import com.solvoza.user.core.domain.ReferAndEarnUseCase;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferAndEarnViewModel_Factory implements Factory<ReferAndEarnViewModel> {
  private final Provider<ReferAndEarnUseCase> useCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ReferAndEarnViewModel_Factory(Provider<ReferAndEarnUseCase> useCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ReferAndEarnViewModel get() {
    // Both providers are queried on every call, so whether instances are shared depends on their
    // own scoping.
    return newInstance(useCaseProvider.get(), sessionManagerProvider.get());
  }

  public static ReferAndEarnViewModel_Factory create(Provider<ReferAndEarnUseCase> useCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ReferAndEarnViewModel_Factory(useCaseProvider, sessionManagerProvider);
  }

  public static ReferAndEarnViewModel newInstance(ReferAndEarnUseCase referAndEarnUseCase,
      SessionManager sessionManager) {
    return new ReferAndEarnViewModel(referAndEarnUseCase, sessionManager);
  }
}
