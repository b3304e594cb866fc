/*
 * Click handler that passes the id of the captured place to onClickRadio each time it is invoked.
 */
package com.solvoza.user.feature.booking.components

import com.solvoza.user.core.model.OtherFavouritePlaces

internal class SelectOtherPlaceAction(
    private val onClickRadio: (Int) -> Unit,
    private val places: OtherFavouritePlaces
) : () -> Unit {
    override fun invoke() {
        onClickRadio(places.id)
    }
}
