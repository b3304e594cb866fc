/*
 * This Dagger module satisfies every FavPlacesUseCase injection with FavPlaceUseCaseImpl and has
 * no provider methods of its own.
 */
package com.solvoza.user.core.domain.di

import com.solvoza.user.core.domain.FavPlaceUseCaseImpl
import com.solvoza.user.core.domain.FavPlacesUseCase
import dagger.Binds
import dagger.Module

@Module
internal abstract class FavPlacesUseCaseBinder {
    @Binds
    abstract fun useCase(impl: FavPlaceUseCaseImpl): FavPlacesUseCase
}
