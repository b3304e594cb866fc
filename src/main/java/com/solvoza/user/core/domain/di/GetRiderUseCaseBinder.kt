/*
 * This Dagger module binds GetRiderUseCase to GetRiderUseCaseImpl, so injecting the interface
 * yields that implementation without a provider.
 */
package com.solvoza.user.core.domain.di

import com.solvoza.user.core.domain.GetRiderUseCase
import com.solvoza.user.core.domain.GetRiderUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class GetRiderUseCaseBinder {
    @Binds
    abstract fun useCase(impl: GetRiderUseCaseImpl): GetRiderUseCase
}
