package com.solvoza.user.feature.booking.screens

class CouponItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    /**
     * Throws if index is outside items; maps a row index to the content type of its item.
     */
    override operator fun invoke(index: Int): Any? {
        // Get item from list at index and pass it to the content type function
        val item = items[index]
        return contentType(item)
    }
}
