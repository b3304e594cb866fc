/*
 * Builds a ReferAndEarnApi proxy from Retrofit, inheriting its base URL, Gson conversion, RxJava
 * adapter and token interceptor.
 */
package com.solvoza.user.core.network.di

import com.solvoza.user.core.network.services.ReferAndEarnApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ReferAndEarnApiModule {
    @Provides
    fun providesReferAndEarnApi(retrofit: Retrofit): ReferAndEarnApi {
        return retrofit.create(ReferAndEarnApi::class.java)
    }
}
