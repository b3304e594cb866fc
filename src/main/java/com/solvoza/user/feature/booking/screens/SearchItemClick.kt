/*
 * Click handler that forwards the bound address's heading, desc, lat and long, in that order, to
 * the search item callback.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.core.model.SearchedAddress

internal class SearchItemClick(
    private val onClickSearchItem: (String, String, String, String) -> Unit,
    private val address: SearchedAddress
) : Function0<Unit> {
    override fun invoke() {
        onClickSearchItem(address.heading, address.desc, address.lat, address.long)
    }
}
