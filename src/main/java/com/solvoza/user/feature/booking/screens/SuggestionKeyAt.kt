/*
 * Turns a list index into a key by applying the key function to that suggestion.
 */
package com.solvoza.user.feature.booking.screens

internal class SuggestionKeyAt(private val key: (String) -> Any, private val suggestions: List<String>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(suggestions.get(index))
    }
}
