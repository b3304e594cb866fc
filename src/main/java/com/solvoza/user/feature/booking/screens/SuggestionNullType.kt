/*
 * Content-type function that gives every suggestion the same null type.
 */
package com.solvoza.user.feature.booking.screens

internal object SuggestionNullType : (String) -> Any? {
    override fun invoke(item: String): Any? {
        return null
    }
}
