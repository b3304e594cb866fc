/*
 * Adapts a per-suggestion content-type function into the index-based form that lazy list items
 * take.
 */
package com.solvoza.user.feature.booking.screens

internal class SuggestionTypeAt(private val contentType: (String) -> Any?, private val suggestions: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(suggestions.get(index))
    }
}
