/*
 * Creates FaqViewModel objects from the booking use case and error collector providers. get()
 * resolves both and passes them through newInstance to the FaqViewModel constructor. create()
 * builds a factory from the two providers.
 */
package com.solvoza.user.feature.booking.viewModel;

import com.solvoza.user.core.domain.BookingUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
  private final Provider<BookingUseCase> useCaseProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  public FaqViewModel_Factory(Provider<BookingUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
  }

  @Override
  public FaqViewModel get() {
    // Resolves both providers on each call, so every get() returns a separately constructed
    // FaqViewModel.
    return newInstance(useCaseProvider.get(), errorCollectorProvider.get());
  }

  public static FaqViewModel_Factory create(Provider<BookingUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    return new FaqViewModel_Factory(useCaseProvider, errorCollectorProvider);
  }

  public static FaqViewModel newInstance(BookingUseCase useCase,
      FeatureErrorCollector errorCollector) {
    return new FaqViewModel(useCase, errorCollector);
  }
}
