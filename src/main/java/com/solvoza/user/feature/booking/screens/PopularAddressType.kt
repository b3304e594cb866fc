package com.solvoza.user.feature.booking.screens

import com.solvoza.user.core.model.SearchedAddress

// No content type is given for popular address items.
class PopularAddressType(
    private val items: List<SearchedAddress>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Indexing first still throws for an out-of-range position; null means no content type.
        items[index]
        return null
    }
}
