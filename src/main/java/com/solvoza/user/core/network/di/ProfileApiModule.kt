/*
 * Builds a RiderApi proxy from the shared Retrofit configuration; it is unscoped, so there is one
 * per injection.
 */
package com.solvoza.user.core.network.di

import com.solvoza.user.core.network.services.RiderApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ProfileApiModule {
    @Provides
    fun providesProfileApi(retrofit: Retrofit): RiderApi {
        return retrofit.create(RiderApi::class.java)
    }
}
