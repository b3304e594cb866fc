/*
 * Builds a RidesApi proxy from Retrofit; it is unscoped, so Dagger creates one for each injection.
 */
package com.solvoza.user.core.network.di

import com.solvoza.user.core.network.services.RidesApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class RidesApiModule {
    @Provides
    fun providesProfileApi(retrofit: Retrofit): RidesApi {
        return retrofit.create(RidesApi::class.java)
    }
}
