/*
 * Click handler that passes one address's heading, desc, lat and long, in that order, to the
 * popular-address callback.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.core.model.SearchedAddress

internal class PopularAddressClick(
    private val onClickPopularAddress: (String, String, String, String) -> Unit,
    private val item: SearchedAddress
) : Function0<Unit> {
    override fun invoke() {
        onClickPopularAddress(item.heading, item.desc, item.lat, item.long)
    }
}
