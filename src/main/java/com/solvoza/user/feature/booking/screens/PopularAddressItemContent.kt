/*
 * Draws one row of a lazy list of addresses: the item at index in items, wired to a
 * PopularAddressClick, then a divider unless index is the last index of popularAddress.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solvoza.user.core.model.SearchedAddress
import com.solvoza.user.core.ui.components.LocationItem

internal class PopularAddressItemContent constructor(
    private val items: List<SearchedAddress>,
    private val popularAddress: List<SearchedAddress>,
    private val onClickPopularAddress: (String, String, String, String) -> Unit
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        LocationItem(
            route = item.heading,
            routeAddress = item.desc,
            onClick = PopularAddressClick(onClickPopularAddress, item),
            modifier = Modifier
        )
        // The last index comes from popularAddress, not items; with 3 popular addresses, index 2
        // gets no divider while indices 0 and 1 do.
        if (index != popularAddress.lastIndex) {
            Divider(modifier = Modifier.padding(vertical = 8.dp))
        }
    }
}
