/*
 * Holds Compose state for a screen where the rider confirms a name and may enter a referral code.
 * When created, it loads the rider's details using the stored FCM token and puts the returned full
 * name into userName. checkReferCode validates a code and keeps the referrer's id, and
 * updateUsername sends a profile update and then rewrites the session user. Each Rx call goes
 * through singleIo, its disposable is added to bag, and errors go to errorCollector.
 */
package com.solvoza.user.feature.auth.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.GetRiderUseCase
import com.solvoza.user.core.domain.ReferAndEarnUseCase
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.model.SessionUser
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class PermissionViewModel @Inject constructor(
    private val useCase: GetRiderUseCase,
    private val referAndEarnUseCase: ReferAndEarnUseCase,
    internal val errorCollector: FeatureErrorCollector,
    sessionManager: SessionManager
) : BaseViewModel() {
    /**
     * Both the details fetch and typing write userName, so a fetch that finishes after the user
     * has typed replaces the typed text.
     */
    val userName = mutableStateOf<String?>(null)
    val referCode = mutableStateOf<String?>(null)
    val isReferCodeError = mutableStateOf(false)
    /**
     * A check or an edit resets both this flag and isReferCodeError, so after a check finishes
     * only the flag for its outcome is true.
     */
    val isReferCodeValid = mutableStateOf(false)
    val isReferLoading = mutableStateOf(false)
    /**
     * Only a successful referral check sets this, and later edits or failed checks leave it
     * unchanged.
     */
    val byRiderId = mutableStateOf<Int?>(null)
    val staticFiles = AppStaticFiles.appCommonStaticFiles
    val dataFetched = mutableStateOf(false)
    /**
     * Read once at construction; updateUsername copies its room id and tokens into the saved user.
     */
    val user = sessionManager.getUser()
    private val sessionManager: SessionManager

    init {
        this.sessionManager = sessionManager
        val token = sessionManager.getFcmToken()
        viewModelScope.launch {
            val disposable = useCase.getRiderDetails(token)
                .compose(singleIo())
                .subscribe(
                    { riderResponse ->
                        dataFetched.value = true
                        userName.value = riderResponse.data.fullName
                    }
                ) { error ->
                    errorCollector.catchError("get rider details error", error)
                }
            disposable.addTo(bag)
        }
    }

    fun onValueChange(text: String) {
        text.trim().toString()
        userName.value = text
    }

    fun onReferValueChange(text: String) {
        isReferCodeValid.value = false
        isReferCodeError.value = false
        referCode.value = text
    }

    fun checkReferCode(referCode: String) {
        isReferCodeError.value = false
        isReferCodeValid.value = false
        viewModelScope.launch {
            // Both callbacks clear the loading flag, so it does not stay on after an error.
            isReferLoading.value = true
            val disposable = referAndEarnUseCase.checkReferralCode(referCode)
                .compose(singleIo())
                .subscribe(
                    {
                        isReferLoading.value = false
                        isReferCodeValid.value = true
                        byRiderId.value = it.data.byRiderId
                    }
                ) { error ->
                    isReferCodeError.value = true
                    isReferLoading.value = false
                    errorCollector.catchError("Referral Code Error", error)
                }
            disposable.addTo(bag)

        }
    }

    fun updateUsername(updateRiderDetails: UpdateRiderDetails) {
        val disposable = useCase.updateRiderProfile(updateRiderDetails)
            .compose(singleIo())
            .subscribe(
                {updateResponse ->
                    val user = SessionUser(
                        websocketRoomId = this.user.websocketRoomId,
                        fullName = updateResponse.fullName,
                        accessToken = this.user.accessToken,
                        refreshToken = this.user.refreshToken,
                    )
                    // The session is saved before the visible name changes.
                    sessionManager.saveUser(user)
                    userName.value = updateResponse.fullName
                }, {
                    errorCollector.catchError("update username error", it)
                }
            )
        disposable.addTo(bag)
    }

}
