/*
 * Drives the splash screen. forceUpdate compares the server's app version with this build, and
 * only when the build is current does it load the shared static files and then read the session to
 * pick a navigation target. Each step runs as an Rx single inside viewModelScope, with its
 * subscription added to bag, and failures are sent to errorCollector. Results reach the UI through
 * state and isLatestApp.
 */
package com.solvoza.user.dev.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solvoza.user.core.data.repo.AuthRepository
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.session.SessionState
import com.solvoza.user.core.util.viewModel.BaseViewModel
import com.solvoza.user.dev.state.SplashState

import kotlinx.coroutines.launch

import javax.inject.Inject

class SplashViewModel @Inject constructor(
    internal val errorCollector: FeatureErrorCollector,
    private val sessionManager: SessionManager,
    private val bookingUseCase: BookingUseCase,
    private val authRepository: AuthRepository,
) : BaseViewModel() {

    private val _state = MutableLiveData<SplashState>()
    val state: MutableLiveData<SplashState> get() = _state

    /**
     * Stays null until forceUpdate gets a response, so the UI can tell an unanswered check from an
     * outdated build.
     */
    val isLatestApp: MutableState<Boolean?> = mutableStateOf(null)

    fun forceUpdate() {
        viewModelScope.launch {
            authRepository.forceUpdate().compose(singleIo())
                .subscribe({ it ->
                    // Only continue loading when the server version is not newer than this build
                    if (it.data.appVersion.toFloat() <="1.50".toFloat()) {
                        getStaticFile()
                    }
                    // Both sides become floats, so server "1.49" gives 1.49 ≤ 1.5 and true, while
                    // "1.6" gives false and the static files are never loaded.
                    isLatestApp.value = it.data.appVersion.toFloat() <="1.50".toFloat()

                }, {
                    errorCollector.catchError("force update error", it)
                }).addTo(bag)
        }
    }

    fun getStaticFile(){
        viewModelScope.launch {
            bookingUseCase.getStaticFile().compose(singleIo()).subscribe({
                // Stored in a shared object before navigation is decided.
                AppStaticFiles.appCommonStaticFiles = it

                decideUserNavigation()
            }, {
                errorCollector.catchError("Static file error", it)
            }).addTo(bag)
        }
    }

    private fun decideUserNavigation() {
        sessionManager.checkSessionIsActive().compose(singleIo()).subscribe({ sessionState ->
            _state.value = when (sessionState) {
                SessionState.LoggedIn -> SplashState.NavigateToHomeScreen
                SessionState.NotLoggedIn -> SplashState.NavigateToOnBoardingScreen
                SessionState.SessionInvalid -> SplashState.NavigateToLoginScreen
                else -> SplashState.NavigateToLoginScreen
            }
        }, {
            errorCollector.catchError("Splash screen error", it)
            // If the session check fails, the user is sent to onboarding rather than login.
            _state.value = SplashState.NavigateToOnBoardingScreen

        }).addTo(bag)
    }


}
