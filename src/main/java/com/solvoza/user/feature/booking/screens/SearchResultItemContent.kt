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
 * Each row reads from items, while divider placement is checked against the separate
 * searchAddressState.
 */
internal class SearchResultItemContent constructor(
    private val items: List<SearchedAddress>,
    private val onClick: (String, String) -> Unit,
    private val searchAddressState: State<List<SearchedAddress>?>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // Items with an empty desc render nothing at all, neither a row nor a divider.
        if (item.desc.isNotEmpty()) {
            LocationItem(
                route = item.heading,
                routeAddress = item.desc,
                onClick = SearchResultItemClick(onClick, item)
            )
            // The divider is omitted after the last row of the state list with a description; when
            // that state is null, the index found is -1, so every row gets a divider.
            if (index != (searchAddressState.value ?: emptyList()).indexOfLast { it.desc.isNotEmpty() }) {
                Divider(modifier = Modifier.padding(vertical = 8.dp))
            }
        }
    }
}
