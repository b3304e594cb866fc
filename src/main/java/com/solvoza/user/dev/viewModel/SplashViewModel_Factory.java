/*
 * Produces SplashViewModel instances from four providers: error collector, session manager,
 * booking use case and auth repository. The constructor and create just keep the providers. get()
 * resolves all four on every call and passes them to newInstance, which calls the SplashViewModel
 * constructor. Sharing of any dependency between view models is decided by that dependency's
 * provider scope.
 */
package com.solvoza.user.dev.viewModel;

import com.solvoza.user.core.data.repo.AuthRepository;
import com.solvoza.user.core.domain.BookingUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;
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
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SplashViewModel_Factory(Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.errorCollectorProvider = errorCollectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The four providers are called in declaration order. If the FeatureErrorCollector provider
    // throws, the session, booking and auth providers are not invoked.
    return newInstance(errorCollectorProvider.get(), sessionManagerProvider.get(), bookingUseCaseProvider.get(), authRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SplashViewModel_Factory(errorCollectorProvider, sessionManagerProvider, bookingUseCaseProvider, authRepositoryProvider);
  }

  // The parameter order here must match the SplashViewModel constructor. The four parameter types
  // are distinct, so a misordered argument is a compile error rather than a silent mix-up.
  public static SplashViewModel newInstance(FeatureErrorCollector errorCollector,
      SessionManager sessionManager, BookingUseCase buc, AuthRepository repo) {
    return new SplashViewModel(errorCollector, sessionManager, buc, repo);
  }
}
