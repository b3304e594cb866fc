/*
 * Holds a mutable list of searched addresses that can also be replaced whole.
 */
package com.solvoza.user.core.model

data class ListSearchAddress(
    var list: MutableList<SearchedAddress>
)
