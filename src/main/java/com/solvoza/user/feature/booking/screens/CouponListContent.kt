/*
 * Adds one coupon row per entry of sortedList to a LazyListScope, each drawn by one shared
 * CouponItemContent.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.solvoza.user.core.model.response.Coupon

internal class CouponListContent(
    private val sortedList: List<Coupon>,
    private val appliedCode: String,
    private val onClickApply: (String) -> Unit,
    private val onClickRemoveCoupon: () -> Unit
) : Function1<LazyListScope, Unit> {

    override operator fun invoke(scope: LazyListScope) {
        val couponItemContent = CouponItemContent(sortedList, appliedCode, onClickApply, onClickRemoveCoupon)

        // With key null, rows are tracked by position; CouponItemNullKey returns null for every
        // item, so all rows share one content type.
        scope.items(
            count = sortedList.size,
            key = null,
            contentType = CouponItemContentType(CouponItemNullKey, sortedList),
            itemContent = { index -> with(couponItemContent) { invoke(index) } }
        )
    }
}
