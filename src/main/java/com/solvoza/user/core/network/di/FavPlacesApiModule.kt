/*
 * Builds a FavPlacesApi proxy from Retrofit; it is unscoped, so Dagger creates one for each
 * injection.
 */
package com.solvoza.user.core.network.di

import com.solvoza.user.core.network.services.FavPlacesApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class FavPlacesApiModule {
    @Provides
    fun providesLoginApi(retrofit: Retrofit): FavPlacesApi {
        return retrofit.create(FavPlacesApi::class.java)
    }
}
