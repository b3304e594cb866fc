/*
 * Builds CouponScreenViewModel instances from two providers, the booking use case and the error
 * collector. get() resolves both and hands them to newInstance, which calls the constructor.
 * create() wraps the providers in a new factory.
 */
package com.solvoza.user.feature.booking.viewModel;

import com.solvoza.user.core.domain.BookingUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponScreenViewModel_Factory implements Factory<CouponScreenViewModel> {
  private final Provider<BookingUseCase> useCaseProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  public CouponScreenViewModel_Factory(Provider<BookingUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
  }

  @Override
  public CouponScreenViewModel get() {
    // Both providers are resolved per call, use case first, and a new CouponScreenViewModel is
    // returned each time.
    return newInstance(useCaseProvider.get(), errorCollectorProvider.get());
  }

  public static CouponScreenViewModel_Factory create(Provider<BookingUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    return new CouponScreenViewModel_Factory(useCaseProvider, errorCollectorProvider);
  }

  public static CouponScreenViewModel newInstance(BookingUseCase useCase,
      FeatureErrorCollector errorCollector) {
    return new CouponScreenViewModel(useCase, errorCollector);
  }
}
