/*
 * This Dagger module binds GetRidesUseCase to GetRidesUseCaseImpl, so injecting the interface
 * yields that implementation without a provider.
 */
package com.solvoza.user.core.domain.di

import com.solvoza.user.core.domain.GetRidesUseCase
import com.solvoza.user.core.domain.GetRidesUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class GetRideUseCaseBinder {
    @Binds
    abstract fun useCase(impl: GetRidesUseCaseImpl): GetRidesUseCase
}
