/*
 * Builds TripHistoryViewModel objects for Dagger by taking one dependency from each of three
 * providers. create stores the providers once, and each later get() asks them for values at that
 * moment. Because every get() call constructs a new view model, whether dependencies are shared
 * between view models depends on how each provider is scoped. newInstance is the plain constructor
 * path that get() uses, and it can also be called with ready-made dependencies.
 */
package com.solvoza.user.feature.triphistory;

import com.solvoza.user.core.domain.BookingUseCase;
import com.solvoza.user.core.domain.GetRidesUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripHistoryViewModel_Factory implements Factory<TripHistoryViewModel> {
  private final Provider<GetRidesUseCase> useCaseProvider;

  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  public TripHistoryViewModel_Factory(Provider<GetRidesUseCase> useCaseProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
  }

  @Override
  public TripHistoryViewModel get() {
    // The providers are asked in constructor-argument order, and nothing is cached here, so two
    // get() calls give two separate view models.
    return newInstance(useCaseProvider.get(), bookingUseCaseProvider.get(), errorCollectorProvider.get());
  }

  public static TripHistoryViewModel_Factory create(Provider<GetRidesUseCase> useCaseProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    return new TripHistoryViewModel_Factory(useCaseProvider, bookingUseCaseProvider, errorCollectorProvider);
  }

  public static TripHistoryViewModel newInstance(GetRidesUseCase useCase,
      BookingUseCase bookingUseCase, FeatureErrorCollector errorCollector) {
    return new TripHistoryViewModel(useCase, bookingUseCase, errorCollector);
  }
}
