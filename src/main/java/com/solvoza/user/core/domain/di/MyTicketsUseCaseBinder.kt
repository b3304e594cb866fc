/*
 * This Dagger module binds MyTicketsUseCase to MyTicketsUseCaseImpl, so injecting the interface
 * yields that implementation without a provider.
 */
package com.solvoza.user.core.domain.di

import com.solvoza.user.core.domain.MyTicketsUseCase
import com.solvoza.user.core.domain.MyTicketsUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class MyTicketsUseCaseBinder {
    @Binds
    abstract fun useCase(impl: MyTicketsUseCaseImpl): MyTicketsUseCase
}
