package com.solvoza.user.core.data.di

import com.solvoza.user.core.data.repo.ReferAndEarnRepo
import com.solvoza.user.core.data.repo.ReferAndEarnRepoImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger binding that supplies ReferAndEarnRepoImpl wherever a ReferAndEarnRepo is injected.
 */
@Module
abstract class ReferAndEarnModule {
    @Binds abstract fun repo(impl: ReferAndEarnRepoImpl): ReferAndEarnRepo
}
