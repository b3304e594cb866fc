/*
 * Builds PaymentViewModel objects for the injector. The injector holds one factory made through
 * create, and each get call resolves the BookingUseCase and FeatureErrorCollector providers and
 * passes the results to newInstance, which calls the constructor.
 */
package com.solvoza.user.feature.profile.viewModels;

import com.solvoza.user.core.domain.BookingUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<BookingUseCase> useCaseProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  public PaymentViewModel_Factory(Provider<BookingUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Both providers are asked again on every get call, in the constructor's argument order, so
    // whether instances are shared between ViewModels depends on each provider's scoping.
    return newInstance(useCaseProvider.get(), errorCollectorProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<BookingUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    return new PaymentViewModel_Factory(useCaseProvider, errorCollectorProvider);
  }

  public static PaymentViewModel newInstance(BookingUseCase useCase,
      FeatureErrorCollector errorCollector) {
    return new PaymentViewModel(useCase, errorCollector);
  }
}
