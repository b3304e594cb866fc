package com.solvoza.user.core.data.di

import com.solvoza.user.core.data.repo.TicketsRepo
import com.solvoza.user.core.data.repo.TicketsRepoImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger binding that supplies TicketsRepoImpl wherever a TicketsRepo is injected.
 */
@Module
abstract class TicketsModule {
    @Binds abstract fun repo(impl: TicketsRepoImpl): TicketsRepo
}
