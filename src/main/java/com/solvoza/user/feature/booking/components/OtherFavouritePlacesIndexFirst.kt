/*
 * Identity function on Int that returns the index unchanged, so 3 yields 3.
 */
package com.solvoza.user.feature.booking.components

internal object OtherFavouritePlacesIndexFirst : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return index
    }
}
