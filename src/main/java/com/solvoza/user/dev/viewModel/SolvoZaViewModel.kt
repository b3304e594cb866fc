/*
 * Holds the Compose state for app start-up, the rider profile, referral code entry and username
 * updates, backed by the auth repository, the use cases and the session manager. Start-up runs
 * verifyToken first. If it succeeds, it calls getAccountDetails. If it fails, it calls
 * refreshToken, which either saves new tokens and fetches the details or marks the session
 * invalid. Each request subscribes to an Rx Single through singleIo, and its disposable is added
 * to bag from BaseViewModel. Callbacks only write to the state fields, which the UI reads.
 */
package com.solvoza.user.dev.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.data.repo.AuthRepository
import com.solvoza.user.core.domain.GetRiderUseCase
import com.solvoza.user.core.domain.ReferAndEarnUseCase
import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.model.SessionUser
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.session.SessionState
import com.solvoza.user.core.util.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class SolvoZaViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val useCase: GetRiderUseCase,
    private val errorCollector: FeatureErrorCollector,
    private val sessionManager: SessionManager,
    private val referAndEarnUseCase: ReferAndEarnUseCase
) : BaseViewModel() {

    /**
     * These token fields are Compose state, so the UI recomposes when verifyToken or refreshToken
     * sets them.
     */
    var isTokenVerified by mutableStateOf(false)
    var refreshedToken by mutableStateOf("")
    var accessToken by mutableStateOf("")
    val fullName = mutableStateOf("")
    val userName: MutableState<String?> = mutableStateOf(null)
    val referCode: MutableState<String?> = mutableStateOf(null)
    val isReferCodeError: MutableState<Boolean> = mutableStateOf(false)
    val isReferCodeValid: MutableState<Boolean> = mutableStateOf(false)
    val isReferLoading: MutableState<Boolean> = mutableStateOf(false)
    val byRiderId: MutableState<Int?> = mutableStateOf(null)
    /**
     * Read once, when the view model is built; updateUsername takes the room id and tokens for the
     * saved SessionUser from this value.
     */
    val user = sessionManager.getUser()
    /**
     * Starts true and turns false only when getAccountDetails finishes, in either branch, or when
     * refreshToken fails.
     */
    val isLoading = mutableStateOf(true)
    /**
     * Starts as LoggedIn; only a failed refreshToken changes it.
     */
    val sessionState = mutableStateOf<SessionState>(SessionState.LoggedIn)

    fun getAccountDetails () {
        // The FCM token is read from the session before launching and is sent with the rider
        // details request.
        val fcmToken = sessionManager.getFcmToken()
        viewModelScope.launch {
            useCase.getRiderDetails(fcmToken)
                .compose(singleIo())
                .subscribe({
                    // A null fullName or accountStatus is stored as an empty string.
                    fullName.value = it.data.fullName ?: ""
                    sessionManager.saveAccountStatus(it.data.accountStatus ?: "")
                    isLoading.value = false
                }, {
                    errorCollector.catchError("profile data fetching error", it)
                    // A failed fetch ends the loading too, so the spinner gives way to the app.
                    isLoading.value = false
                })
                .addTo(bag)
        }
    }

    fun verifyToken (token: String ,refreshToken: String) {
        viewModelScope.launch {
            authRepository.verifyToken(token)
                .compose(singleIo())
                .subscribe({
                    // On success the token passed in becomes the access token; the refresh token
                    // argument is only used on the failure path.
                    this@SolvoZaViewModel.isTokenVerified = true
                    this@SolvoZaViewModel.accessToken = token
                    // The details are fetched only after verification, so isLoading stays true
                    // until that request ends.
                    getAccountDetails()
                }, {
                    // Fall back to refreshing the session when the access token is rejected
                    this@SolvoZaViewModel.refreshToken(refreshToken)
                    errorCollector.catchError("verify token error", it)
                })
                .addTo(bag)
        }
    }

    fun deleteAccount () {
        viewModelScope.launch {
            authRepository.deleteAccount()
                .compose(singleIo())
                .subscribe({

                }, {
                    // The success branch is empty, so a completed deletion changes no state here.
                    errorCollector.catchError("Delete Account Error", it)
                })
                .addTo(bag)
        }
    }

    fun refreshToken (token: String) {
        viewModelScope.launch {
            authRepository.refreshToken(token)
                .compose(singleIo())
                .subscribe({
                    this@SolvoZaViewModel.isTokenVerified = true
                    this@SolvoZaViewModel.accessToken = it.access
                    this@SolvoZaViewModel.refreshedToken = it.refresh
                    // The new pair is written to the session before the details fetch starts; both
                    // values come from the state fields just set.
                    sessionManager.saveSessionToken(accessToken)
                    sessionManager.saveRefreshToken(refreshedToken)
                    getAccountDetails()
                }, {
                    errorCollector.catchError("refresh token error", it)
                    // The session cannot be renewed: it is invalid, and the spinner gives way to
                    // the login screen.
                    sessionState.value = SessionState.SessionInvalid
                    isLoading.value = false
                })
                .addTo(bag)
        }
    }

    fun onValueChange(text: String) {
        userName.value = text
    }

    fun onReferValueChange(text: String) {
        // Each keystroke clears both flags, so a result for an older code does not show while the
        // user types.
        isReferCodeValid.value = false
        isReferCodeError.value = false
        referCode.value = text
        if (referCode.value != null) {
            // A check starts only at eight or more characters: "ABC1234" sends nothing, while
            // "ABC12345" sends a request, and each longer entry sends another one.
            if (referCode.value!!.length >= 8) {
                checkReferCode(referCode.value ?: "")
            }
        }
    }

    fun checkReferCode(referCode: String) {
        isReferCodeError.value = false
        isReferCodeValid.value = false
        viewModelScope.launch {
            // Set inside the coroutine and cleared in both branches of the subscription.
            isReferLoading.value = true
            referAndEarnUseCase.checkReferralCode(referCode)
                .compose(singleIo())
                .subscribe({
                    isReferLoading.value = false
                    isReferCodeValid.value = true
                    // The referring rider's id from the response, kept for the caller.
                    byRiderId.value = it.data.byRiderId
                }, {
                    isReferCodeError.value = true
                    isReferLoading.value = false
                    errorCollector.catchError("Referral Code Error", it)
                })
                .addTo(bag)
        }
    }

    fun updateUsername(updateRiderDetails: UpdateRiderDetails) {
        // Unlike the other calls, this subscribes directly without viewModelScope.launch; its
        // disposable still goes into bag.
        useCase.updateRiderProfile(
            updateRiderDetails = updateRiderDetails

        )
            .compose(singleIo())
            .subscribe({
                // The name typed through onValueChange, possibly null, is saved, while the tokens
                // come from user rather than from the accessToken state.
                val sessionUser = SessionUser(
                    user.websocketRoomId,
                    userName.value,
                    accessToken = user.accessToken,
                    refreshToken = user.refreshToken,
                )
                sessionManager.saveUser(sessionUser)
                // The displayed name comes from the response, not from the value that was sent.
                fullName.value = it.fullName ?: ""
            }, {
                errorCollector.catchError("update username error", it)
            })
            .addTo(bag)
    }

}
