/*
 * Holds the coupon screen's state as Compose values and loads it through the booking use case.
 * Coupons start loading at construction, while rider points load only when getRiderPoints is
 * called. Each request goes through singleIo, and its subscription is added to bag. The results
 * land in the success and error consumer classes, which write back into this model's public state.
 */
package com.solvoza.user.feature.booking.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.solvoza.user.core.domain.BookingUseCase
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.response.CouponRecord
import com.solvoza.user.core.model.response.StaticFileResponse
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.rxjava.addTo
import com.solvoza.user.core.util.rxjava.singleIo
import com.solvoza.user.core.util.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class CouponScreenViewModel @Inject constructor(
    private val useCase : BookingUseCase,
    internal val errorCollector: FeatureErrorCollector
) : BaseViewModel() {

    /**
     * Starts as a record with null contents until coupons arrive.
     */
    val couponList: MutableState<CouponRecord> = mutableStateOf(CouponRecord(null))
    val redeemPoints: MutableState<String?> = mutableStateOf(null)
    val emptyList: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts true because getCoupon runs from init, and both coupon consumers set it to false.
     */
    val isLoader: MutableState<Boolean> = mutableStateOf(true)
    val staticFiles : StaticFileResponse = AppStaticFiles.appCommonStaticFiles

    init {
        getCoupon()
    }

    fun getCoupon(){
        viewModelScope.launch {
            val disposable = useCase.getCoupon().compose(singleIo()).subscribe(CouponLoadSuccessConsumer(this@CouponScreenViewModel), CouponLoadErrorConsumer(this@CouponScreenViewModel))
            disposable.addTo(bag)
        }
    }
    fun getRiderPoints() {
        viewModelScope.launch {
            val disposable = useCase.getRiderPoints().compose(singleIo()).subscribe(RiderPointsSuccessConsumer(this@CouponScreenViewModel), RiderPointsErrorConsumer(this@CouponScreenViewModel))
            disposable.addTo(bag)
        }
    }
}
