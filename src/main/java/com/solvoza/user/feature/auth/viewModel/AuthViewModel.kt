/*
 * Drives a phone-and-OTP sign-in screen: it loads per-code phone length rules, checks the phone
 * and OTP text as the user types, requests and re-requests an OTP, and exchanges the OTP for a
 * session. The text handlers and onClickContinue all write the one canProceedForward flag, which
 * the screen reads to enable the next step. sendOTP and resendOTP report progress through otpState
 * and record the returned session id, which login then takes along with the OTP. A successful
 * login stores the tokens and account status in SessionManager before verifyState becomes Success.
 * onCodeChange has to run after the length rules load, because both limits stay 0 until it does.
 */
package com.solvoza.user.feature.auth.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.data.repo.AuthRepository
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.response.PhoneNumberStaticFile
import com.solvoza.user.core.model.response.StaticFileResponse
import com.solvoza.user.core.util.Either
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.model.SessionUser
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.viewModel.BaseViewModel
import com.solvoza.user.feature.auth.state.OTPState
import com.solvoza.user.feature.auth.state.VerifyState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val errorCollector: FeatureErrorCollector,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    /**
     * Each starts as NotStarted. A call sets Loading first, then Success or Failure when the
     * repository call returns.
     */
    val otpState: MutableStateFlow<OTPState> = MutableStateFlow(OTPState.NotStarted)
    val verifyState: MutableStateFlow<VerifyState> = MutableStateFlow(VerifyState.NotStarted)

    /**
     * Length rules keyed by code, taken from the metadata of the first entry of the static file.
     * It is null until that request succeeds, and stays null when the response has no entry.
     */
    val phoneNumberValidation: MutableState<Map<String, PhoneNumberStaticFile.ValidationLength>?> =
        mutableStateOf(null)
    val phoneNumberCode: MutableState<String> = mutableStateOf("+63")

    /**
     * Both limits stay 0 until onCodeChange looks up a code, and they fall back to 0 when that
     * code has no rule.
     */
    val maxPhoneLength: MutableState<Int> = mutableStateOf(0)

    val minPhoneLength: MutableState<Int> = mutableStateOf(0)

    var otpTextFieldValue by mutableStateOf("")

    var phoneNumberTextFieldValue: MutableState<String> = mutableStateOf("")

    /**
     * Read once, when the view model is constructed.
     */
    val staticFiles: StaticFileResponse = AppStaticFiles.appCommonStaticFiles

    /**
     * Set to true only on a failed login; nothing in this class sets it back.
     */
    val isError: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Overwritten by each successful sendOTP or resendOTP.
     */
    val sessionId: MutableState<String> = mutableStateOf("")

    private val _canProceedForward = MutableStateFlow(false)
    val canProceedForward: StateFlow<Boolean> = _canProceedForward.asStateFlow()

    init {
        getPhoneStaticFile()
    }

    /**
     * Runs from init, and the Rx subscription is added to bag. On error the validation map keeps
     * its previous value and the error goes to errorCollector.
     */
    fun getPhoneStaticFile() {
        viewModelScope.launch {
            authRepository.getPhoneStaticFile()
                .compose(singleIo())
                .subscribe({
                    phoneNumberValidation.value = it.data?.firstOrNull()?.metadata
                }, {
                    errorCollector.catchError("phone number static file error", it)
                }).addTo(bag)
        }
    }

    /**
     * Inclusive range check on the current text. For example, min 10 and max 10 give true only for
     * exactly 10 characters.
     */
    fun onClickContinue() {
        _canProceedForward.value = (phoneNumberTextFieldValue.value.length <= maxPhoneLength.value
                && phoneNumberTextFieldValue.value.length >= minPhoneLength.value)
    }

    /**
     * Unlike resendOTP, this does not return early when otpState is already Loading. On success
     * the returned value is written to sessionId before the Success state carries it.
     */
    fun sendOTP(phone: String) {

        otpState.update { OTPState.Loading }
        viewModelScope.launch(Dispatchers.IO) {
            val result = authRepository.sendOTP(phone)
            otpState.update {
                if (result.isRight) {
                    sessionId.value = (result as Either.Right<String>).value
                    OTPState.Success(phone, sessionId.value)
                } else {
                    val err = (result as Either.Left<Throwable>).value
                    errorCollector.catchError("sendOTP error", err)
                    OTPState.Failure(err.message ?: "Error Sending OTP")
                }
            }
        }

    }

    fun resendOTP(phone: String, sessiodId: String) {
        // Ignores repeat taps while a send or resend is in flight.
        if (otpState.value is OTPState.Loading) return

        otpState.update { OTPState.Loading }

        viewModelScope.launch(Dispatchers.IO) {

            val result = authRepository.resendOTP(phone, sessiodId)
            otpState.update {
                if (result.isRight) {
                    val newSessionId = (result as Either.Right<String>).value
                    sessionId.value = newSessionId
                    OTPState.Success(phone, newSessionId)
                } else {
                    val err = (result as Either.Left<Throwable>).value
                    errorCollector.catchError("resend otp error", err)
                    OTPState.Failure(err.message ?: "Error Sending OTP")
                }
            }
        }
    }

    /**
     * Inside this method the sessionId parameter shadows the sessionId state field.
     */
    fun login(
        phone: String,
        sessionId: String,
        fcm: String,
        otp: String,
        code: String
    ) {

        // Runs before the in-flight check, so the token is saved even when the call returns early.
        sessionManager.saveFcmToken(fcm)

        val currentState = verifyState.value
        if (currentState is VerifyState.Loading) return

        verifyState.update { VerifyState.Loading }

        viewModelScope.launch(Dispatchers.IO) {
            val result =
                authRepository.login(
                    phone,
                    sessionId,
                    fcm,
                    otp,
                    code
                )

            verifyState.update {
                // Every failure maps to the same fixed message; the actual error goes only to
                // errorCollector.
                if (result.isLeft) {
                    isError.value = true
                    errorCollector.catchError("login error", (result as Either.Left<Throwable>).value)
                    VerifyState.Failure("OTP is invalid ")
                } else {
                    val right = result as Either.Right<SessionUser>
                    val user = VerifyState.Success(right.value)
                    // A null account status or refresh token is stored as an empty string.
                    sessionManager.saveAccountStatus(user.sessionUser.accountStatus ?: "")
                    sessionManager.saveSessionToken(user.sessionUser.accessToken)
                    sessionManager.saveRefreshToken(user.sessionUser.refreshToken ?: "")
                    VerifyState.Success(right.value)
                }
            }
        }
    }

    /**
     * Input longer than maxPhoneLength is dropped unless it is shorter than the stored text, so
     * the user can still delete after a code change lowers the limit. For example, with max 10 and
     * 12 stored characters, an 11-character value is kept and canProceedForward becomes false.
     */
    fun onPhoneNumberTextChange(textFieldValue: String) {
        val previousValue = phoneNumberTextFieldValue.value

        // When both limits are 0, only the empty string passes this branch.
        if (textFieldValue.length <= maxPhoneLength.value) {
            _canProceedForward.value =
                !(textFieldValue.length > maxPhoneLength.value || textFieldValue.length < minPhoneLength.value)
            phoneNumberTextFieldValue.value = textFieldValue
        } else if (textFieldValue.length < previousValue.length) {
            _canProceedForward.value =
                !(textFieldValue.length > maxPhoneLength.value || textFieldValue.length < minPhoneLength.value)
            phoneNumberTextFieldValue.value = textFieldValue
        }
    }

    fun onCodeChange(code: String) {
        phoneNumberCode.value = code
        // A code missing from the map, or a map that has not loaded yet, sets both limits to 0.
        maxPhoneLength.value = phoneNumberValidation.value?.get(code)?.maxPhone ?: 0
        minPhoneLength.value = phoneNumberValidation.value?.get(code)?.minPhone ?: 0
    }

    fun onOtpTextChange(textFieldValue: String) {
        val previousValue = otpTextFieldValue
        // Uses the same length rule as the phone field, with the limit fixed at 4. For example,
        // "12a4" is stored, but canProceedForward is false because OtpRegex accepts only digits.
        if (textFieldValue.length <= 4) {
            otpTextFieldValue = textFieldValue
            _canProceedForward.value = OtpRegex.matches(textFieldValue)
        } else {
            // Handle deletion by checking the length change
            if (textFieldValue.length < previousValue.length) {
                otpTextFieldValue = textFieldValue
                _canProceedForward.value = OtpRegex.matches(textFieldValue)
            }

        }
    }

    /**
     * Clears only the flag; the text fields and the OTP and verify states keep their values.
     */
    fun resetValues() {
        _canProceedForward.value = false
    }

    companion object {
        /**
         * Anchored at both ends, so it matches exactly four characters from 0 to 9.
         */
        private const val VALID_OTP_REGEX = """^[0-9]{4}$"""
        private const val VALID_PHONE_NUMBER_PATTERN = """^[0-9]{10}"""
        private val OtpRegex = VALID_OTP_REGEX.toRegex()
        private val PhoneNumberRegex = VALID_PHONE_NUMBER_PATTERN.toRegex()
    }
}
