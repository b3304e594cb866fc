/*
 * Click handler for the other favourite places. If the list captured at construction is empty, it
 * calls onOthersClick. Otherwise it calls onClickOthersAdded.
 */
package com.solvoza.user.feature.booking.components

import com.solvoza.user.core.model.OtherFavouritePlaces

internal class FavouriteOthersClick(
    private val otherList: List<OtherFavouritePlaces>,
    private val onOthersClick: () -> Unit,
    private val onClickOthersAdded: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (otherList.isEmpty()) {
            onOthersClick()
        } else {
            onClickOthersAdded()
        }
    }
}
