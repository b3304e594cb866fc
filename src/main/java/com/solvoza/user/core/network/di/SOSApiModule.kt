/*
 * Builds an SOSApi proxy from Retrofit as an expression body; it is unscoped, so there is one per
 * injection.
 */
package com.solvoza.user.core.network.di

import com.solvoza.user.core.network.services.SOSApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class SOSApiModule {
    @Provides
    fun providesSosApi(retrofit: Retrofit): SOSApi
        = retrofit.create(SOSApi::class.java)
}
