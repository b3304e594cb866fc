/*
 * Shows emptyTicketItemContent inside a white Material 3 card, so the loading skeleton has the
 * same card frame as a real ticket.
 */
package com.solvoza.user.feature.profile.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A ticket card holding shimmering placeholders, shown while the tickets load.
 */
@Composable
fun EmptyTicketItem(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so any size it sets also limits the
    // full-width fill added after it.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = emptyTicketItemContent
    )
}
