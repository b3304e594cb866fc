/*
 * An address search result whose coordinates are stored as strings, not numbers.
 */
package com.solvoza.user.core.model

data class SearchedAddress(
    val heading: String,
    val desc: String,
    val lat:String,
    val long:String
)
