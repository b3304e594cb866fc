/*
 * Supplies PermissionViewModel objects through Dagger. Four providers are held from construction.
 * get() resolves them on demand and passes the results to newInstance, which runs the
 * PermissionViewModel constructor. create() wraps the providers in a new factory, and newInstance
 * lets callers build the ViewModel from dependencies they already hold.
 */
package com.solvoza.user.feature.auth.viewModel;

import com.solvoza.user.core.domain.GetRiderUseCase;
import com.solvoza.user.core.domain.ReferAndEarnUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  /**
   * Supplies the rider use case, which is passed as the first constructor argument and is called
   * useCase there.
   */
  private final Provider<GetRiderUseCase> useCaseProvider;

  private final Provider<ReferAndEarnUseCase> referAndEarnUseCaseProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public PermissionViewModel_Factory(Provider<GetRiderUseCase> useCaseProvider,
      Provider<ReferAndEarnUseCase> referAndEarnUseCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.referAndEarnUseCaseProvider = referAndEarnUseCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public PermissionViewModel get() {
    // Each call resolves all four providers in argument order and constructs a new
    // PermissionViewModel; the factory itself caches nothing.
    return newInstance(useCaseProvider.get(), referAndEarnUseCaseProvider.get(), errorCollectorProvider.get(), sessionManagerProvider.get());
  }

  public static PermissionViewModel_Factory create(Provider<GetRiderUseCase> useCaseProvider,
      Provider<ReferAndEarnUseCase> referAndEarnUseCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new PermissionViewModel_Factory(useCaseProvider, referAndEarnUseCaseProvider, errorCollectorProvider, sessionManagerProvider);
  }

  public static PermissionViewModel newInstance(GetRiderUseCase useCase,
      ReferAndEarnUseCase referAndEarnUseCase, FeatureErrorCollector errorCollector,
      SessionManager sessionManager) {
    return new PermissionViewModel(useCase, referAndEarnUseCase, errorCollector, sessionManager);
  }
}
