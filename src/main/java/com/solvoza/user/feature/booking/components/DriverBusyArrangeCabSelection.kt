/*
 * Turns one CabsItem into a no-argument function that a click handler can invoke. When called, it
 * passes that item's fields to the ten-parameter cab selection callback.
 */
package com.solvoza.user.feature.booking.components

import com.solvoza.user.core.model.response.CabsItem

internal class DriverBusyArrangeCabSelection(
    private val onCabSelection: (
        price: String,
        durationInMin: Int,
        seats: Int,
        typeOfCab: String,
        isCouponApplied: Boolean,
        couponCode: String,
        discountAmount: String,
        couponBannerText: String?,
        taxiPriceRange: String,
        revisedTaxiPriceRange: String,
    ) -> Unit,
    private val item: CabsItem,
) : () -> Unit {
    override fun invoke() {
        // Fields are read when the function is clicked, not when it is built. Null fields become
        // empty strings, 0 or false. carType is passed unchanged, and the nullable revisedRideFare
        // fills the couponBannerText slot.
        onCabSelection(
            item.price.orEmpty(), item.durationInMin ?: 0, item.noOfSeats ?: 0, item.carType,
            item.isCouponApplied ?: false, item.couponCode.orEmpty(), item.discountAmount.orEmpty(),
            item.revisedRideFare, item.taxiPriceRange.orEmpty(), item.revisedTaxiPriceRange.orEmpty()
        )
    }
}
