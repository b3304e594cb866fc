/*
 * Fills a lazy list with one item for each suggestion string. Each item's content is built from
 * the whole list and the send callback.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.lazy.LazyListScope

internal class SuggestionItems(
    private val suggestionList: List<String>,
    private val onClickSend: (String) -> Unit,
): Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(
            suggestionList.size,
            key = null,
            itemContent = SuggestionItem(suggestionList, onClickSend)
        )
    }
}
