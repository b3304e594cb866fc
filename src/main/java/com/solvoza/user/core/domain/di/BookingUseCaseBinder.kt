/*
 * This Dagger module binds two booking interfaces, GetCabNearByTransformer and BookingUseCase, to
 * their Impl classes.
 */
package com.solvoza.user.core.domain.di

import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.domain.BookingUseCaseImpl
import com.solvoza.user.core.domain.GetCabNearByTransformer
import com.solvoza.user.core.domain.GetCabNearByTransformerImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class BookingUseCaseBinder {

    @Binds
    abstract fun transformer(impl: GetCabNearByTransformerImpl): GetCabNearByTransformer

    @Binds
    abstract fun useCase(impl: BookingUseCaseImpl): BookingUseCase
}
