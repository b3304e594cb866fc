/*
 * Supplies a new UserReader for each injection, since the provider is unscoped.
 */
package com.solvoza.user.core.util.di

import com.solvoza.user.core.util.UserReader
import dagger.Module
import dagger.Provides

@Module
class UserDataModule {

    @Provides
    fun providesUserReader(): UserReader = UserReader()
}
