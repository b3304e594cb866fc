/*
 * Creates the AuthService implementation from the shared Retrofit instance, scoped as a singleton
 * so one proxy is reused.
 */
package com.solvoza.user.core.network.di

import com.solvoza.user.core.network.services.AuthService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class AuthApiModule {

    @Provides
    @Singleton
    fun providesApi(retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }

}
