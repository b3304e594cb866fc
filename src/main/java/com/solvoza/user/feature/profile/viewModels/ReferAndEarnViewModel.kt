/*
 * Loads the user's referral points, referral code and reward texts once when created and exposes
 * them as Compose state. The init block subscribes to the use case's referral request through
 * singleIo, fills the state fields from the response, then builds a placeholder map from the
 * session user's name and the referral code. That map feeds replacePlaceholders, which turns the
 * invite template from the app's common static files into message. An error leaves every field at
 * its initial value.
 */
package com.solvoza.user.feature.profile.viewModels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.ReferAndEarnUseCase
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReferAndEarnViewModel @Inject constructor(
    private val useCase: ReferAndEarnUseCase,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    val instructions = mutableStateOf<String?>(null)
    val howItWorks = mutableStateOf<String?>(null)
    val totalPoints = mutableStateOf<Int?>(null)
    val currentPoints = mutableStateOf<Int?>(null)
    val placeholders = mutableStateOf<Map<String, String>?>(null)
    /**
     * Starts as an empty string rather than null, so it can be read before the response arrives.
     */
    val message = mutableStateOf<String?>("")
    val referCode = mutableStateOf<String?>(null)
    val staticFilesCommon = AppStaticFiles.appCommonStaticFiles
    /**
     * Read once at construction, so a later change to the session user is not reflected here.
     */
    val name = sessionManager.getUser().fullName

    init {
        viewModelScope.launch {
            val disposable = useCase.referAndEarnData()
                .compose(singleIo())
                .subscribe({ res ->
                    totalPoints.value = res.data.totalPoints
                    currentPoints.value = res.data.currentPoints
                    referCode.value = res.data.referralCode
                    howItWorks.value = res.data.staticFiles.howItWorks
                    instructions.value = res.data.staticFiles.rewardInstruction
                    // Must be set before replacePlaceholders runs below, because that method
                    // returns an empty string while placeholders is null.
                    placeholders.value = mapOf(
                        "name" to name.toString(),
                        "code" to referCode.value.toString()
                    )

                    val referralInviteMessage =
                        staticFilesCommon?.data?.getOrNull(0)?.metadata?.referralInviteMessage ?: ""
                    message.value = replacePlaceholders(referralInviteMessage)

                }, {
                    // Errors are ignored
                })

            // Added to the base class's bag so the subscription is tracked with the view model's
            // other ones.
            disposable.addTo(this@ReferAndEarnViewModel.bag)

        }
    }

    // Replaces every "$key" in the message with its value; empty when no placeholders are loaded yet
    fun replacePlaceholders(message: String): String {
        val entries = placeholders.value?.entries ?: return ""
        var updatedStr = message
        entries.forEach { (placeholder, replacement) ->
            updatedStr = updatedStr.replace("$$placeholder", replacement)
        }
        return updatedStr
    }
}
