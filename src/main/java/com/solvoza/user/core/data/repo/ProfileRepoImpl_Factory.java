/*
 * Dagger factory for ProfileRepoImpl, whose only dependency is a RiderApi held behind a provider
 * until get() is called.
 */
package com.solvoza.user.core.data.repo;

import com.solvoza.user.core.network.services.RiderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepoImpl_Factory implements Factory<ProfileRepoImpl> {
  private final Provider<RiderApi> apiProvider;

  public ProfileRepoImpl_Factory(Provider<RiderApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileRepoImpl get() {
    // A new ProfileRepoImpl is built on each call, using whatever RiderApi the provider returns at
    // that moment.
    return newInstance(apiProvider.get());
  }

  public static ProfileRepoImpl_Factory create(Provider<RiderApi> apiProvider) {
    return new ProfileRepoImpl_Factory(apiProvider);
  }

  public static ProfileRepoImpl newInstance(RiderApi api) {
    return new ProfileRepoImpl(api);
  }
}
