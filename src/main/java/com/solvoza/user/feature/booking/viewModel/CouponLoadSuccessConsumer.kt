/*
 * Fills the coupon screen's list from a loaded response, or flags the list as empty when the
 * response has no data.
 */
package com.solvoza.user.feature.booking.viewModel

import com.solvoza.user.core.model.response.CouponResponse
import io.reactivex.rxjava3.functions.Consumer

class CouponLoadSuccessConsumer constructor(
    val viewModel: CouponScreenViewModel
):Consumer<CouponResponse>{
    override fun accept(it: CouponResponse) {
        if (it.data != null) {
            viewModel.couponList.value = it.data!!
        } else {
            viewModel.emptyList.value = true
        }
        // The loader stops on both branches.
        viewModel.isLoader.value = false
    }
}
