package com.solvoza.user.feature.booking.viewModel

import com.solvoza.user.core.model.response.RiderPointsResponse
import io.reactivex.rxjava3.functions.Consumer

class RiderPointsSuccessConsumer constructor(
    private val viewModel: CouponScreenViewModel
):Consumer<RiderPointsResponse>{
    override fun accept(it: RiderPointsResponse) {
        // solvoZaPoints is stored as it arrives, so the value may be null.
        viewModel.redeemPoints.value = it.data.solvoZaPoints
        viewModel.isLoader.value = false
    }
}
