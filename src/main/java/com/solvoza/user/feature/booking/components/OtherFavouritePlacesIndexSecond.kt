/*
 * Identity mapping on Int: each index comes back as given, so 0 yields 0.
 */
package com.solvoza.user.feature.booking.components

internal object OtherFavouritePlacesIndexSecond : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return index
    }
}
