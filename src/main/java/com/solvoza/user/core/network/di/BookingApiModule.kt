/*
 * Builds a BookingFlowApi proxy from Retrofit; it is unscoped, so Dagger creates one for each
 * injection.
 */
package com.solvoza.user.core.network.di

import com.solvoza.user.core.network.services.BookingFlowApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class BookingApiModule {
    @Provides
    fun providesLoginApi(retrofit: Retrofit): BookingFlowApi {
        return retrofit.create(BookingFlowApi::class.java)
    }
}
