/*
 * Builds a SupportScreenViewModel from a BookingUseCase and a FeatureErrorCollector. The factory
 * keeps only the two Providers, and get() resolves them on demand, so each lookup can yield
 * whatever instances those providers are scoped to return.
 */
package com.solvoza.user.feature.booking.viewModel;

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
    // A fresh view model is made on every call. The order of the arguments must match the
    // constructor, use case first and error collector second.
    return newInstance(useCaseProvider.get(), errorCollectorProvider.get());
  }

  public static SupportScreenViewModel_Factory create(Provider<BookingUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    // Creates a new factory on each call, unlike the key factories, which share one instance.
    return new SupportScreenViewModel_Factory(useCaseProvider, errorCollectorProvider);
  }

  public static SupportScreenViewModel newInstance(BookingUseCase useCase,
      FeatureErrorCollector errorCollector) {
    return new SupportScreenViewModel(useCase, errorCollector);
  }
}
