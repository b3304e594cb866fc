/*
 * Supplies ProfileViewModel instances to the injector. create wraps five providers in a factory,
 * get resolves each of them, and newInstance passes the results to the constructor in a fixed
 * order. The providers cover the rider use case, the tickets use case, the error collector, the
 * session manager and a SavedStateHandle. The static newInstance lets callers that already hold
 * these dependencies skip the providers.
 */
package com.solvoza.user.feature.profile.viewModels;

import androidx.lifecycle.SavedStateHandle;

import com.solvoza.user.core.domain.GetRiderUseCase;
import com.solvoza.user.core.domain.MyTicketsUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<GetRiderUseCase> useCaseProvider;

  private final Provider<MyTicketsUseCase> ticketsUseCaseProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The handle is resolved on each get call like the other dependencies, so its saved state
   * belongs to whichever scope supplied this provider.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProfileViewModel_Factory(Provider<GetRiderUseCase> useCaseProvider,
      Provider<MyTicketsUseCase> ticketsUseCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.ticketsUseCaseProvider = ticketsUseCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each provider is resolved once per call, left to right, matching the newInstance parameter
    // order; nothing is cached between calls.
    return newInstance(useCaseProvider.get(), ticketsUseCaseProvider.get(), errorCollectorProvider.get(), sessionManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<GetRiderUseCase> useCaseProvider,
      Provider<MyTicketsUseCase> ticketsUseCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileViewModel_Factory(useCaseProvider, ticketsUseCaseProvider, errorCollectorProvider, sessionManagerProvider, savedStateHandleProvider);
  }

  /**
   * Parameter order here fixes the order used in get, so a new dependency must be added in both
   * places in the same position.
   */
  public static ProfileViewModel newInstance(GetRiderUseCase getRiderUseCase,
      MyTicketsUseCase myTicketsUseCase, FeatureErrorCollector errorCollector,
      SessionManager sessionManager, SavedStateHandle savedStateHandle) {
    return new ProfileViewModel(getRiderUseCase, myTicketsUseCase, errorCollector, sessionManager, savedStateHandle);
  }
}
