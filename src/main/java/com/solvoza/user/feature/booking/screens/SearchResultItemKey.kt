/*
 * Resolves a lazy-list key for an index by calling key with that index and items[index].
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.core.model.SearchedAddress

class SearchResultItemKey(
    private val key: (Int, SearchedAddress) -> Any,
    private val items: List<SearchedAddress>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
