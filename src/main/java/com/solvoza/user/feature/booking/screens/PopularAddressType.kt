package com.solvoza.user.feature.booking.screens

import com.solvoza.user.core.model.SearchedAddress

// No content type is given for popular address items.
class PopularAddressType(
    private val items: List<SearchedAddress>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // Indexing first still throws for an out-of-range position; null means no content type.
        items[p1]
        return null
    }
}
