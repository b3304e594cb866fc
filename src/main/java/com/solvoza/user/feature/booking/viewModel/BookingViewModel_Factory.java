/*
 * Creates BookingViewModel instances for Dagger from four providers: booking use case, Gson, error
 * collector and session manager. The constructor keeps the providers. get() resolves each one and
 * forwards the values to newInstance, which invokes the BookingViewModel constructor. create()
 * builds a factory from providers, and newInstance serves callers that already have the
 * dependencies.
 */
package com.solvoza.user.feature.booking.viewModel;

import com.google.gson.Gson;
import com.solvoza.user.core.domain.BookingUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingViewModel_Factory implements Factory<BookingViewModel> {
  private final Provider<BookingUseCase> useCaseProvider;

  /**
   * The Gson instance is whatever the graph binds for Gson; this factory only forwards it.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public BookingViewModel_Factory(Provider<BookingUseCase> useCaseProvider,
      Provider<Gson> gsonProvider, Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.gsonProvider = gsonProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public BookingViewModel get() {
    // All four providers are resolved on every call, in constructor-argument order, so each call
    // returns a newly constructed BookingViewModel.
    return newInstance(useCaseProvider.get(), gsonProvider.get(), errorCollectorProvider.get(), sessionManagerProvider.get());
  }

  public static BookingViewModel_Factory create(Provider<BookingUseCase> useCaseProvider,
      Provider<Gson> gsonProvider, Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new BookingViewModel_Factory(useCaseProvider, gsonProvider, errorCollectorProvider, sessionManagerProvider);
  }

  public static BookingViewModel newInstance(BookingUseCase useCase, Gson gson,
      FeatureErrorCollector errorCollector, SessionManager sessionManager) {
    return new BookingViewModel(useCase, gson, errorCollector, sessionManager);
  }
}
