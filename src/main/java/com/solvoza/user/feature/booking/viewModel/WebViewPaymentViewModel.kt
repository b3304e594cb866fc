/*
 * Holds Compose state for a payment web view: a successful retry through the booking use case
 * marks it reopened and stores a new URL, and a separate call cancels ride matching. Failures from
 * both calls go to the error collector.
 */
package com.solvoza.user.feature.booking.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.response.StaticFileResponse
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class WebViewPaymentViewModel @Inject constructor(
    private val useCase: BookingUseCase,
    private val errorCollector: FeatureErrorCollector
) : BaseViewModel() {
    /**
     * Set to true on the first successful retry and never reset in this class.
     */
    val isReOpened = mutableStateOf(false)
    val paymentUrlRetry = mutableStateOf("")
    /**
     * Read once at construction, so a later reassignment of the shared property is not seen here.
     */
    val staticFiles: StaticFileResponse = AppStaticFiles.appCommonStaticFiles

    fun retryPayment(rideId : Int) {
        viewModelScope.launch {
            useCase.retryPayment(rideId)
                .compose(singleIo()).subscribe({
                    isReOpened.value = true
                    // A null payment URL is stored as an empty string.
                    paymentUrlRetry.value = it.data.paymentUrl ?: ""
                }, {
                    errorCollector.catchError("retry payment error", it)
                }).addTo(bag)
        }
    }

    fun rideCanceledMatchingFlow(rideId: Int) {
        // The success result is ignored, and only errors are reported.
        useCase.cancelRideMatchingFlow(rideId)
            .compose(singleIo())
            .subscribe({
            }, {
                errorCollector.catchError("ride canceled matching flow error", it)
            }).addTo(bag)
    }
}
