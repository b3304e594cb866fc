/*
 * Closed set of cab types, each pairing a display name with an icon resource; all four share the
 * taxi icon.
 */
package com.solvoza.user.feature.booking

import com.solvoza.user.core.ui.icon.SolvozaIcons

sealed class CabCategories(val cabType: String, val icon: Int) {

    data object Taxi : CabCategories("Taxi", SolvozaIcons.taxi)
    data object Compact : CabCategories("Compact", SolvozaIcons.taxi)
    data object Executive : CabCategories("Executive", SolvozaIcons.taxi)
    data object Luxury : CabCategories("Luxury", SolvozaIcons.taxi)
}
