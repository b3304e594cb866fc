/*
 * Turns a list index into a key by applying the key function to the message at that index.
 */
package com.solvoza.user.feature.booking.screens

internal class ChatItemKeyAt(private val key: (Pair<String, Boolean>) -> Any, private val messages: List<Pair<String, Boolean>>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(messages.get(index))
    }
}
