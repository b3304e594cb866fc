/*
 * Draws one chat row in a lazy list, showing a sent or a received bubble depending on the
 * message's Boolean flag.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ChatMessageItem(private val messages: List<Pair<String, Boolean>>, private val messageRead: Boolean, private val riderImage: String) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index is only in range when the lazy list was built from this same list;
        // MessageListBuilder ensures this by passing messages.size as the count.
        val message = messages.get(index)
        // second == true marks a message sent by the user
        if (message.second) {
            // messageRead is one flag for the whole list, so every sent bubble shows the same read
            // state.
            SendersMessage(text = message.first, modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 10.dp), messageRead = messageRead)
        } else {
            // riderImage is passed by position as the third argument.
            ReceiverMessage(text = message.first, modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 10.dp), riderImage)
        }
    }
}
