/*
 * This Dagger module binds SOSUseCase to SOSUseCaseImpl, so injecting the interface yields that
 * implementation directly.
 */
package com.solvoza.user.core.domain.di

import com.solvoza.user.core.domain.SOSUseCase
import com.solvoza.user.core.domain.SOSUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class SOSUseCaseBinder {
    @Binds
    abstract fun useCase(impl: SOSUseCaseImpl): SOSUseCase
}
