package com.solvoza.user.core.data.di

import com.solvoza.user.core.data.repo.ProfileRepo
import com.solvoza.user.core.data.repo.ProfileRepoImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger binding that supplies ProfileRepoImpl wherever a ProfileRepo is injected.
 */
@Module
abstract class ProfileModule {
    @Binds abstract fun repo(impl: ProfileRepoImpl): ProfileRepo
}
