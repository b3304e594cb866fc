package com.solvoza.user.feature.booking.screens

import com.solvoza.user.core.model.SearchedAddress

/**
 * Content type for each search result; every item gets null.
 */
internal class WhereToSearchItemKey(
    private val items: List<SearchedAddress>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for an index outside the list, even
        // though the result is always null.
        items[index]
        return null
    }
}
