/*
 * Creates ReferTransationHIstoryViewModel instances, which depend only on a ReferAndEarnUseCase.
 * create wraps the provider in a factory, get resolves it once per call, and newInstance passes it
 * straight to the constructor.
 */
package com.solvoza.user.feature.profile.viewModels;

import com.solvoza.user.core.domain.ReferAndEarnUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferTransationHIstoryViewModel_Factory implements Factory<ReferTransationHIstoryViewModel> {
  private final Provider<ReferAndEarnUseCase> useCaseProvider;

  public ReferTransationHIstoryViewModel_Factory(Provider<ReferAndEarnUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ReferTransationHIstoryViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static ReferTransationHIstoryViewModel_Factory create(
      Provider<ReferAndEarnUseCase> useCaseProvider) {
    return new ReferTransationHIstoryViewModel_Factory(useCaseProvider);
  }

  /**
   * A static entry for building the ViewModel when a use case is already in hand, bypassing the
   * provider.
   */
  public static ReferTransationHIstoryViewModel newInstance(
      ReferAndEarnUseCase referAndEarnUseCase) {
    return new ReferTransationHIstoryViewModel(referAndEarnUseCase);
  }
}
