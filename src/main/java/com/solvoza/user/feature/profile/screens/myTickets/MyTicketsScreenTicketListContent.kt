/*
 * Lazy-list content that turns each entry of viewModel.ticketList into a TicketItem. For each
 * ticket it maps the raw status to a TicketStatus, picks the badge colours from that status, and
 * splits the UTC creation time into local date and time strings. Taps report the ticket's numeric
 * id through onTicketClick.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solvoza.user.feature.profile.components.TicketItem
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * One ticket card per loaded ticket; a tap opens that ticket's details by its id.
 */
internal class MyTicketsScreenTicketListContent(
    private val viewModel: ProfileViewModel,
    private val onTicketClick: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // ticketList is read each time this content runs, so the list shows whatever the view
        // model holds at that point.
        lazyListScope.items(viewModel.ticketList) { ticket ->
            val status = when (ticket.status) {
                // Any status other than the UnderReview and Completed strings, including an
                // unknown one, is shown as Initiated.
                TicketStatus.UnderReview.status -> TicketStatus.UnderReview
                TicketStatus.Completed.status -> TicketStatus.Completed
                else -> TicketStatus.Initiated
            }
            // The creation time arrives in UTC and is shown in the device's zone
            val createdAt = ticket.createdAt?.let {
                // The text must have exactly six fractional-second digits and a literal trailing
                // Z; any other shape makes parse throw DateTimeParseException.
                LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"))
                    .atZone(ZoneId.of("UTC"))
                    .withZoneSameInstant(ZoneId.systemDefault())
            }
            // Null text fields show as empty strings. The date is day/month/two-digit year and the
            // time is 12-hour with an AM/PM marker; a null id reports 0 to onTicketClick.
            TicketItem(
                ticketId = ticket.ticketId ?: "",
                ticketStatus = status.text,
                ticketTitle = ticket.subject ?: "",
                ticketDescription = ticket.description ?: "",
                date = createdAt?.format(DateTimeFormatter.ofPattern("dd/MM/yy")) ?: "",
                time = createdAt?.format(DateTimeFormatter.ofPattern("hh:mm a")) ?: "",
                onClick = { onTicketClick(ticket.id ?: 0) },
                modifier = Modifier.padding(bottom = 12.dp),
                statusTint = when (status) {
                    // Each tint is its status text colour at low alpha: 0x2B, 0x1A and 0x1C are
                    // 43, 26 and 28 of 255, about 17%, 10% and 11%.
                    TicketStatus.Completed -> Color(0x2B6F747E)
                    TicketStatus.UnderReview -> Color(0x1AFFC940)
                    else -> Color(0x1C043A87)
                },
                statusTextColor = when (status) {
                    // The same RGB values as the tints, at full alpha.
                    TicketStatus.Completed -> Color(0xFF6F747E)
                    TicketStatus.UnderReview -> Color(0xFFFFC940)
                    else -> Color(0xFF043A87)
                }
            )
        }
    }
}
