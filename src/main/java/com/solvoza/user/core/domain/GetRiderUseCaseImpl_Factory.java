/*
 * Creates GetRiderUseCaseImpl objects around a ProfileRepo supplied by the stored provider,
 * building one new use case per get() call.
 */
package com.solvoza.user.core.domain;

import com.solvoza.user.core.data.repo.ProfileRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRiderUseCaseImpl_Factory implements Factory<GetRiderUseCaseImpl> {
  private final Provider<ProfileRepo> repoProvider;

  public GetRiderUseCaseImpl_Factory(Provider<ProfileRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRiderUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static GetRiderUseCaseImpl_Factory create(Provider<ProfileRepo> repoProvider) {
    return new GetRiderUseCaseImpl_Factory(repoProvider);
  }

  /**
   * Shared construction path, used by get() and by callers that already hold a ProfileRepo.
   */
  public static GetRiderUseCaseImpl newInstance(ProfileRepo repo) {
    return new GetRiderUseCaseImpl(repo);
  }
}
