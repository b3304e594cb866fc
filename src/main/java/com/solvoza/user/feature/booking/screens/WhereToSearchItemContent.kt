/*
 * Draws one search result row for a lazy list, built from the item at the given index.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvoza.user.core.model.SearchedAddress
import com.solvoza.user.core.ui.components.LocationItem

/**
 * Row of a search result; results without a description are not shown.
 * A divider follows every row except the last one.
 */
internal class WhereToSearchItemContent(
    private val items: List<SearchedAddress>,
    private val onClickSearchItem: (String, String, String, String) -> Unit,
    private val searchAddressState: State<List<SearchedAddress>?>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]
        if (item.desc.isNotEmpty()) {
            LocationItem(item.heading, item.desc,
                onClick = SearchItemClick(onClickSearchItem, item),
                modifier = Modifier,
            )
            // The last shown row is looked up in the state's current list, which must not be null
            // here or the !! throws; with descriptions a, empty, b, empty that index is 2, so only
            // row 0 gets a divider.
            if (index != searchAddressState.value!!.indexOfLast { it.desc.isNotEmpty() }) {
                Divider(modifier = Modifier.padding(vertical = 8.dp))
            }
        }
    }
}
