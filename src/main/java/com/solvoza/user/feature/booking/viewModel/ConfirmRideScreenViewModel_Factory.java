/*
 * Produces ConfirmRideScreenViewModel objects for Dagger from seven providers. These cover
 * booking, SOS, saved state, error collection, Context, Gson and the session. The constructor
 * stores the providers without resolving them. Each get() resolves all seven and hands the values
 * to newInstance, which calls the ViewModel constructor. create() wraps the providers in a new
 * factory, and newInstance builds the ViewModel directly from supplied dependencies.
 */
package com.solvoza.user.feature.booking.viewModel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.solvoza.user.core.domain.BookingUseCase;
import com.solvoza.user.core.domain.SOSUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmRideScreenViewModel_Factory implements Factory<ConfirmRideScreenViewModel> {
  private final Provider<BookingUseCase> useCaseProvider;

  private final Provider<SOSUseCase> sosUseCaseProvider;

  /**
   * SavedStateHandle is resolved on every get() rather than stored, so each new ViewModel receives
   * whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  /**
   * Context is passed through unchanged; which Context arrives depends on the binding that
   * supplies it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ConfirmRideScreenViewModel_Factory(Provider<BookingUseCase> useCaseProvider,
      Provider<SOSUseCase> sosUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<SessionManager> sessionManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sosUseCaseProvider = sosUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ConfirmRideScreenViewModel get() {
    // Argument order is use case, SOS use case, saved state, error collector, context, Gson,
    // session manager. All seven types differ, so a reordering here fails to compile instead of
    // silently swapping values.
    return newInstance(useCaseProvider.get(), sosUseCaseProvider.get(), savedStateHandleProvider.get(), errorCollectorProvider.get(), contextProvider.get(), gsonProvider.get(), sessionManagerProvider.get());
  }

  public static ConfirmRideScreenViewModel_Factory create(Provider<BookingUseCase> useCaseProvider,
      Provider<SOSUseCase> sosUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<SessionManager> sessionManagerProvider) {
    return new ConfirmRideScreenViewModel_Factory(useCaseProvider, sosUseCaseProvider, savedStateHandleProvider, errorCollectorProvider, contextProvider, gsonProvider, sessionManagerProvider);
  }

  public static ConfirmRideScreenViewModel newInstance(BookingUseCase useCase,
      SOSUseCase sosUseCase, SavedStateHandle savedStateHandle,
      FeatureErrorCollector errorCollector, Context context, Gson gson,
      SessionManager sessionManager) {
    return new ConfirmRideScreenViewModel(useCase, sosUseCase, savedStateHandle, errorCollector, context, gson, sessionManager);
  }
}
