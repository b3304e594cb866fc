/*
 * Builds SupportScreenViewModel objects for the injector. The injector keeps one factory from
 * create, and each get call resolves the BookingUseCase and FeatureErrorCollector providers and
 * passes them through newInstance to the constructor.
 */
package com.solvoza.user.feature.profile.viewModels;

import com.solvoza.user.core.domain.BookingUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportScreenViewModel_Factory implements Factory<SupportScreenViewModel> {
  private final Provider<BookingUseCase> useCaseProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  public SupportScreenViewModel_Factory(Provider<BookingUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
  }

  @Override
  public SupportScreenViewModel get() {
    // Both providers are resolved again on every call, in constructor argument order, so sharing
    // of the use case or collector between ViewModels is decided by the providers' scoping.
    return newInstance(useCaseProvider.get(), errorCollectorProvider.get());
  }

  public static SupportScreenViewModel_Factory create(Provider<BookingUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    return new SupportScreenViewModel_Factory(useCaseProvider, errorCollectorProvider);
  }

  public static SupportScreenViewModel newInstance(BookingUseCase useCase,
      FeatureErrorCollector errorCollector) {
    return new SupportScreenViewModel(useCase, errorCollector);
  }
}
