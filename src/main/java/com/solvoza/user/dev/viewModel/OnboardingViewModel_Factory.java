/*
 * Creates OnboardingViewModel from a single SessionManager provider. Nothing is resolved at
 * construction time. Each get() asks the provider again and hands the result to newInstance, which
 * always uses new, so every call yields a distinct view model. Those view models share a session
 * manager only if the provider itself is scoped.
 */
package com.solvoza.user.dev.viewModel;

import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  public OnboardingViewModel_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OnboardingViewModel get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new OnboardingViewModel_Factory(sessionManagerProvider);
  }

  public static OnboardingViewModel newInstance(SessionManager sessionManager) {
    return new OnboardingViewModel(sessionManager);
  }
}
