/*
 * This Dagger module binds ReferAndEarnUseCase to ReferAndEarnUseCaseImpl, so injecting the
 * interface yields that implementation without any provider.
 */
package com.solvoza.user.core.domain.di

import com.solvoza.user.core.domain.ReferAndEarnUseCase
import com.solvoza.user.core.domain.ReferAndEarnUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class ReferAndEarnUseCaseBinder {
    @Binds
    abstract fun useCase(impl: ReferAndEarnUseCaseImpl): ReferAndEarnUseCase
}
