/*
 * Fills a lazy column with one item per message, and ChatMessageItem draws each row.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.lazy.LazyListScope

internal class MessageListBuilder(private val messages: List<Pair<String, Boolean>>, private val messageRead: Boolean, private val riderImage: String) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // With null keys, items are keyed by position. Every content type is null, so all rows
        // share one reuse pool.
        lazyColumn.items(count = messages.size, key = null, contentType = ChatItemTypeAt(ChatItemNullType, messages), itemContent = ChatMessageItem(messages,messageRead,riderImage))
    }
}
