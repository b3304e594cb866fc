/*
 * Declares the authentication endpoints relative to the Retrofit base URL. Suspend methods return
 * the parsed body directly, while Single methods depend on the RxJava3 adapter registered in
 * providesRetrofit. Each call passes through the session-token interceptor, which attaches a
 * stored token unless the path is exempt.
 */
package com.solvoza.user.core.network.services

import com.solvoza.user.core.model.request.LoginRequest
import com.solvoza.user.core.model.request.RefreshRequestBody
import com.solvoza.user.core.model.request.ResendOTPRequest
import com.solvoza.user.core.model.request.SendOTPRequest
import com.solvoza.user.core.model.request.VerifyRequestBody
import com.solvoza.user.core.model.response.ForceUpdateResponse
import com.solvoza.user.core.model.response.LoginResponse
import com.solvoza.user.core.model.response.PhoneNumberStaticFile
import com.solvoza.user.core.model.response.RefreshToken
import com.solvoza.user.core.model.response.SendOTPResponse
import com.solvoza.user.core.model.response.VerifyToken
import io.reactivex.rxjava3.core.Single
import kotlin.Unit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {

    @POST("authentication/otp/send/")
    suspend fun sendOTP(@Body sendOTPRequest: SendOTPRequest): SendOTPResponse

    @POST("authentication/otp/resend/")
    suspend fun resendOTP(@Body sendOTPRequest: ResendOTPRequest): SendOTPResponse

    /**
     * These defaults select the phone-length data; unlike the app_common_data request, this query
     * is not in the interceptor's exemption list, so a stored token is sent.
     */
    @GET("utils/static-file/")
    fun getStaticFile(
        @Query("section_name_slug") slug: String = "phone_length_by_country_code",
        @Query("language") language: String = "ENGLISH",
        @Query("app_type") appType: String = "RIDER",
    ): Single<PhoneNumberStaticFile>

    /**
     * The Unit result discards the body, so only success or error reaches the subscriber.
     */
    @DELETE("rider/delete/")
    fun deleteAccount(): Single<Unit>

    @POST("rider/login/")
    suspend fun login(@Body loginRequest: LoginRequest): LoginResponse

    /**
     * With these defaults, in this order, the URL matches the interceptor's exemption and goes out
     * without a token.
     */
    @GET("authentication/app-version/")
    fun forceUpdate(
        @Query("app") app: String = "RIDER",
        @Query("platform") platform: String = "ANDROID",
    ): Single<ForceUpdateResponse>

    @POST("authentication/token/refresh/")
    fun refreshToken(@Body refreshRequestBody: RefreshRequestBody): Single<RefreshToken>

    @POST("authentication/token/verify/")
    fun verifyToken(@Body verifyRequestBody: VerifyRequestBody): Single<VerifyToken>

}
