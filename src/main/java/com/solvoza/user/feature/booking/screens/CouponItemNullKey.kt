package com.solvoza.user.feature.booking.screens

object CouponItemNullKey : Function1<Any?, Void?> {

    /**
     * Returns null for every item; used below as the content type, so all rows share one type.
     */
    override operator fun invoke(item: Any?): Void? {
        // Accept input but always return null
        return null
    }
}
