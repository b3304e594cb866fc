/*
 * Implements AuthRepository on top of AuthService and SessionManager. The OTP and login calls
 * first normalise the phone number, then await the service and map the response's error flag to
 * Either: false gives Right with the payload, true gives Left with the server message, and any
 * thrown exception gives Left. Only login writes to SessionManager. The other methods return the
 * service's Single directly, wrapping the token in a request body where the call needs one.
 */
package com.solvoza.user.core.data.repo

import com.solvoza.user.core.model.request.LoginRequest
import com.solvoza.user.core.model.request.RefreshRequestBody
import com.solvoza.user.core.model.request.ResendOTPRequest
import com.solvoza.user.core.model.request.SendOTPRequest
import com.solvoza.user.core.model.request.VerifyRequestBody
import com.solvoza.user.core.model.response.ForceUpdateResponse
import com.solvoza.user.core.model.response.PhoneNumberStaticFile
import com.solvoza.user.core.model.response.RefreshToken
import com.solvoza.user.core.model.response.VerifyToken
import com.solvoza.user.core.network.services.AuthService
import com.solvoza.user.core.util.Either
import com.solvoza.user.core.util.model.SessionUser
import com.solvoza.user.core.util.session.SessionManager
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authenticationService: AuthService,
    private val sessionManager: SessionManager
) : AuthRepository {

    override suspend fun sendOTP(phone: String): Either<Throwable, String> =
        try {
            // cleanupMobileNumber turns " +123 " and "123" alike into "+123", because it trims
            // before the prefix check.
            val response = authenticationService.sendOTP(
                sendOTPRequest = SendOTPRequest(phone.cleanupMobileNumber())
            )
            // The service reports failure in-band through the error flag, so a call that completes
            // can still become Left, with the message carried as an UnsupportedOperationException.
            if (!response.error) {
                Either.Right(response.data.sessionId)
            } else {
                Either.Left(UnsupportedOperationException(response.message))
            }
        } catch (throwable: Throwable) {
            Either.Left(throwable)
        }

    /**
     * Same flow as sendOTP, except the request also carries the existing sessionId; the Right
     * value is the session id from the new response.
     */
    override suspend fun resendOTP(phone: String, sessionId: String): Either<Throwable, String> =
        try {
            val response = authenticationService.resendOTP(
                sendOTPRequest = ResendOTPRequest(phone.cleanupMobileNumber(), sessionId)
            )
            if (!response.error) {
                Either.Right(response.data.sessionId)
            } else {
                Either.Left(UnsupportedOperationException(response.message))
            }
        } catch (throwable: Throwable) {
            Either.Left(throwable)
        }

    override suspend fun login(
        phone: String,
        sessionId: String,
        fcm: String,
        otp: String,
        code: String
    ): Either<Throwable, SessionUser> =
        try {
            val response = authenticationService.login(
                loginRequest = LoginRequest(
                    phone = phone.cleanupMobileNumber(),
                    fcmToken = fcm,
                    sessionId = sessionId,
                    otp = otp,
                    countryCode = code
                )
            )
            // On success the tokens are persisted before the SessionUser is built and saved; if
            // any save throws, the catch returns Left and earlier save calls are not undone.
            if (!response.error) {
                sessionManager.saveSessionToken(response.data.tokens.accessToken)
                sessionManager.saveRefreshToken(response.data.tokens.refreshToken)

                // The user combines rider profile fields with both tokens, so the stored user and
                // the separately saved tokens come from the same response.
                val user = SessionUser(
                    websocketRoomId = response.data.riderData.websocketRoomId,
                    fullName = response.data.riderData.fullName,
                    language = response.data.riderData.language,
                    accountStatus = response.data.riderData.accountStatus,
                    accessToken = response.data.tokens.accessToken,
                    refreshToken = response.data.tokens.refreshToken
                )
                sessionManager.saveUser(user)
                Either.Right(user)
            } else {
                Either.Left(UnsupportedOperationException(response.message))
            }
        } catch (throwable: Throwable) {
            Either.Left(throwable)
        }

    /**
     * The token and account methods do no error mapping or session writes; whatever the service
     * returns or throws reaches the caller unchanged.
     */
    override suspend fun verifyToken(token: String): Single<VerifyToken> =
        authenticationService.verifyToken(VerifyRequestBody(token))

    override suspend fun refreshToken(token: String): Single<RefreshToken> =
        authenticationService.refreshToken(RefreshRequestBody(token))

    override fun deleteAccount(): Single<Unit> = authenticationService.deleteAccount()

    override fun forceUpdate(): Single<ForceUpdateResponse> = authenticationService.forceUpdate()

    override fun getPhoneStaticFile(): Single<PhoneNumberStaticFile> = authenticationService.getStaticFile()

    /**
     * Makes sure all the APIs get the phone number with a single leading '+':
     * if the number already contains '+' as prefix, it is discarded and
     * '+' is added again.
     */
    fun String.cleanupMobileNumber(): String =
        "+${this.trim().removePrefix("+")}"
}
