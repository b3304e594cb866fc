/*
 * Adapts a per-message content-type function into the index-based form that lazy list items take,
 * looking up the message at each index.
 */
package com.solvoza.user.feature.booking.screens

internal class ChatItemTypeAt(private val contentType: (Pair<String, Boolean>) -> Any?, private val messages: List<Pair<String, Boolean>>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(messages.get(index))
    }
}
