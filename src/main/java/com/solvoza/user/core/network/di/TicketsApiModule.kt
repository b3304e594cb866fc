/*
 * Builds a TicketsApi proxy from Retrofit, sharing its base URL, converters and interceptors.
 */
package com.solvoza.user.core.network.di

import com.solvoza.user.core.network.services.TicketsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class TicketsApiModule {
    @Provides
    fun providesTicketsApi(retrofit: Retrofit): TicketsApi {
        return retrofit.create(TicketsApi::class.java)
    }
}
