package com.solvoza.user.feature.booking.screens

class CouponItemKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    /**
     * Throws if index is outside items.
     */
    override operator fun invoke(index: Int): Any? {
        // Get item from list at index and pass it to the key function
        val item = items[index]
        return key(item)
    }
}
