/*
 * Declares the authentication data contract. The OTP send, resend and login calls are suspend
 * functions that report failure as the Left side of Either instead of throwing. Token checks,
 * account deletion, force-update and the phone static file are exposed as RxJava Single values.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.response.ForceUpdateResponse
import com.solvoza.user.core.model.response.PhoneNumberStaticFile
import com.solvoza.user.core.model.response.RefreshToken
import com.solvoza.user.core.model.response.VerifyToken
import com.solvoza.user.core.util.Either
import com.solvoza.user.core.util.model.SessionUser
import io.reactivex.rxjava3.core.Single

interface AuthRepository {
    suspend fun sendOTP(phone: String): Either<Throwable, String>
    suspend fun resendOTP(phone: String, sessionId: String): Either<Throwable, String>
    suspend fun login(
        phone: String,
        sessionId: String,
        fcm: String,
        otp: String,
        code: String
    ): Either<Throwable, SessionUser>

    suspend fun verifyToken(token: String): Single<VerifyToken>
    suspend fun refreshToken(token: String): Single<RefreshToken>
    fun deleteAccount(): Single<Unit>
    fun forceUpdate(): Single<ForceUpdateResponse>
    fun getPhoneStaticFile(): Single<PhoneNumberStaticFile>
}
