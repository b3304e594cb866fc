/*
 * Turns five injected providers into SolvoZaViewModel instances. The constructor and the static
 * create only store the providers. get() resolves all five and delegates to newInstance. Callers
 * that already hold the dependencies can call newInstance directly and bypass the providers
 * entirely.
 */
package com.solvoza.user.dev.viewModel;

import com.solvoza.user.core.data.repo.AuthRepository;
import com.solvoza.user.core.domain.GetRiderUseCase;
import com.solvoza.user.core.domain.ReferAndEarnUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for SolvoZaViewModel; each get() asks all five providers again, so sharing follows each
 * provider's scope.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SolvoZaViewModel_Factory implements Factory<SolvoZaViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  // Despite its generic name, this field carries GetRiderUseCase, and its value goes in as the
  // second argument of newInstance.
  private final Provider<GetRiderUseCase> useCaseProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ReferAndEarnUseCase> referAndEarnUseCaseProvider;

  public SolvoZaViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<GetRiderUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ReferAndEarnUseCase> referAndEarnUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.referAndEarnUseCaseProvider = referAndEarnUseCaseProvider;
  }

  @Override
  public SolvoZaViewModel get() {
    // Arguments are evaluated left to right, so an exception from the AuthRepository provider
    // stops the call before any of the other four providers runs.
    return newInstance(authRepositoryProvider.get(), useCaseProvider.get(), errorCollectorProvider.get(), sessionManagerProvider.get(), referAndEarnUseCaseProvider.get());
  }

  public static SolvoZaViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<GetRiderUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ReferAndEarnUseCase> referAndEarnUseCaseProvider) {
    // Gives an equivalent factory to calling the constructor. No provider is touched here, so a
    // null provider only fails later, inside get().
    return new SolvoZaViewModel_Factory(authRepositoryProvider, useCaseProvider, errorCollectorProvider, sessionManagerProvider, referAndEarnUseCaseProvider);
  }

  // Parameter order mirrors the SolvoZaViewModel constructor; reordering one without the other
  // fails compilation only if types differ, and these five all differ.
  public static SolvoZaViewModel newInstance(AuthRepository authRepository, GetRiderUseCase gruc,
      FeatureErrorCollector errorCollector, SessionManager sessionManager,
      ReferAndEarnUseCase referAndEarnUseCase) {
    return new SolvoZaViewModel(authRepository, gruc, errorCollector, sessionManager, referAndEarnUseCase);
  }
}
