/*
 * Wires the HTTP stack: Gson, a header-level logger and an OkHttpClient feed a Retrofit rooted at
 * AppConfig.SERVER_URL, and the same kind of client backs RiderWebSocketManager. The client's
 * application interceptor attaches the stored session token as a bearer header to every request
 * except three exact paths. The logger is added as a network interceptor, so it runs after that
 * step and sees the header it redacts.
 */
package com.solvoza.user.core.network.di

import android.content.Context
import android.location.Geocoder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solvoza.user.core.model.`object`.AppConfig
import com.solvoza.user.core.network.socket.RiderWebSocketManager
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.preferences.PreferenceHandler
import com.solvoza.user.core.util.session.SessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    fun providesGeocoder(@ApplicationContext context: Context): Geocoder {
        // Uses Locale.getDefault() at injection time; the provider is unscoped, so each injection
        // builds a new Geocoder.
        return Geocoder(context, Locale.getDefault())
    }

    @Provides
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    fun providesGsonFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    @Provides
    @Singleton
    fun provideInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // HEADERS level logs request and response headers without bodies. Only the Authorization
        // header is masked.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // Keep the bearer token out of the logs
        httpLoggingInterceptor.redactHeader("Authorization")
        return httpLoggingInterceptor
    }

    @Provides
    fun providesOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        @Named("solvoza-consumer-prefs") prefs: PreferenceHandler
    ): OkHttpClient {
        // Read, write and connect timeouts are each 300 seconds, so a stalled request can hold its
        // call for up to five minutes before it fails.
        return OkHttpClient.Builder()
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .connectTimeout(300, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                // Exemption matching below is exact, query included: forceUpdate's default queries
                // produce ?app=RIDER&platform=ANDROID, so reordering or adding a query parameter
                // makes that call carry the token.
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Keeps only what follows SERVER_URL, e.g. SERVER_URL +
                    // "/rides/fare-estimation/" gives "/rides/fare-estimation/"; if SERVER_URL is
                    // absent, the whole URL stays and nothing matches.
                    val requestUrl =
                        chain.request().url.toString().substringAfter(AppConfig.SERVER_URL)
                    println("=======url $requestUrl")
                    // These requests are sent without the session token
                    return if (requestUrl == "/rides/fare-estimation/" ||
                        requestUrl == "/authentication/app-version/?app=RIDER&platform=ANDROID" ||
                        requestUrl == "/utils/static-file/?section_name_slug=app_common_data&language=ENGLISH&app_type=RIDER"
                    ) {
                        chain.proceed(chain.request())
                    } else {
                        // An empty stored token means no header is added, so the request goes out
                        // without credentials rather than with a bare "Bearer ".
                        if (prefs.readString("session-token").isNotEmpty()) {
                            val req = chain.request().newBuilder()
                                .addHeader(
                                    "Authorization",
                                    "Bearer ${
                                        prefs.readString("session-token")
                                    }"
                                )
                                .build()
                            chain.proceed(req)
                        } else {
                            chain.proceed(chain.request())
                        }
                    }
                }
            })
            .addNetworkInterceptor(httpLoggingInterceptor).build()
    }

    @Provides
    fun providesRetrofit(
        client: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // The trailing slash lets relative paths such as "rides/" resolve under SERVER_URL; the
        // RxJava3 factory is what allows service methods to return Single.
        return Retrofit.Builder()
            .addConverterFactory(gsonConverterFactory)
            .baseUrl(AppConfig.SERVER_URL + "/")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    fun providesRiderWebSocket(
        client: OkHttpClient,
        errorCollector: FeatureErrorCollector,
        sessionManager: SessionManager
    ): RiderWebSocketManager {
        // Receives a client from providesOkHttpClient, so the socket manager shares those timeouts
        // and interceptors.
        return RiderWebSocketManager(
            client,
            sessionManager,
            errorCollector
        )
    }

    private fun isAuthorizationRequired(url: String): Boolean {
        val req = arrayListOf(
            "rides/fare-estimation/",
            "static/faq"
        )
        return url in req
    }

}
