/*
 * Builds a FareEstimationViewModel from a GetRidesUseCase and a FeatureErrorCollector. get() pulls
 * both from their Providers and hands them to newInstance(), and create() simply stores the two
 * providers in a new factory.
 */
package com.solvoza.user.feature.profile;

import com.solvoza.user.core.domain.GetRidesUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareEstimationViewModel_Factory implements Factory<FareEstimationViewModel> {
  private final Provider<GetRidesUseCase> useCaseProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  public FareEstimationViewModel_Factory(Provider<GetRidesUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
  }

  @Override
  public FareEstimationViewModel get() {
    // Each call resolves the providers anew and constructs a separate view model. The use case is
    // fetched first, then the error collector.
    return newInstance(useCaseProvider.get(), errorCollectorProvider.get());
  }

  public static FareEstimationViewModel_Factory create(
      Provider<GetRidesUseCase> useCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider) {
    return new FareEstimationViewModel_Factory(useCaseProvider, errorCollectorProvider);
  }

  /**
   * This method takes a GetRidesUseCase, not the BookingUseCase used by the booking view-model
   * factories.
   */
  public static FareEstimationViewModel newInstance(GetRidesUseCase useCase,
      FeatureErrorCollector errorCollector) {
    return new FareEstimationViewModel(useCase, errorCollector);
  }
}
