/*
 * Supplies the UserReader that SessionManagerImpl_Factory takes in, by delegating to
 * UserDataModule with no inputs.
 */
package com.solvoza.user.core.util.di;

import com.solvoza.user.core.util.UserReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDataModule_ProvidesUserReaderFactory implements Factory<UserReader> {
  private final UserDataModule module;

  public UserDataModule_ProvidesUserReaderFactory(UserDataModule module) {
    this.module = module;
  }

  @Override
  public UserReader get() {
    return providesUserReader(module);
  }

  public static UserDataModule_ProvidesUserReaderFactory create(UserDataModule module) {
    return new UserDataModule_ProvidesUserReaderFactory(module);
  }

  public static UserReader providesUserReader(UserDataModule instance) {
    // A null from the module fails immediately with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUserReader());
  }
}
