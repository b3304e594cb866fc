package com.solvoza.user.core.data.di

import com.solvoza.user.core.data.repo.RidesRepo
import com.solvoza.user.core.data.repo.RidesRepoImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger binding that supplies RidesRepoImpl wherever a RidesRepo is injected.
 */
@Module
abstract class RidesModule {
    @Binds abstract fun repo(impl: RidesRepoImpl): RidesRepo
}
