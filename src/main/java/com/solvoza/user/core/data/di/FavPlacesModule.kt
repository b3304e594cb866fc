package com.solvoza.user.core.data.di

import com.solvoza.user.core.data.repo.FavPlacesRepo
import com.solvoza.user.core.data.repo.FavPlacesRepoImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger binding that supplies FavPlacesRepoImpl wherever a FavPlacesRepo is injected.
 */
@Module
abstract class FavPlacesModule {
    @Binds abstract fun repo(impl: FavPlacesRepoImpl): FavPlacesRepo
}
