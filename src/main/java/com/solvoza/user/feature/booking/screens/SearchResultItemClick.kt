/*
 * Click handler that passes only the bound address's lat and long to onClick, dropping heading and
 * desc.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.core.model.SearchedAddress

internal class SearchResultItemClick(
    private val onClick: (String, String) -> Unit,
    private val address: SearchedAddress
) : Function0<Unit> {
    override fun invoke() {
        onClick(address.lat, address.long)
    }
}
