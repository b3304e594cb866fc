/*
 * Renders one lazy-list item for the ticket detail screen. It reads subject, creation time,
 * description and status tracker from the shared profile view model. The header appears only when
 * a creation time exists. The divider, description, activity heading and status timeline always
 * follow.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.components.HorizontalDashedDivider
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.profile.components.TicketStatus
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class TicketDetailContent(private val viewModel: ProfileViewModel) {
    /**
     * Runs inside a LazyItemScope, so it must be called from a lazy list's item content.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The receiver scope is what makes fillParentMaxWidth reachable for the heading and status
        // views below.
        with(itemScope) {
            // With a null creation time, the subject and date row are skipped and the item starts
            // at the divider.
            if (viewModel.createdAt.value != null) {
                // The input must have exactly six fractional-second digits and a literal trailing
                // Z. Any other shape makes LocalDateTime.parse throw a DateTimeParseException
                // during composition.
                val wrongFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
                // Output uses the full month name, a 12-hour clock and an AM/PM marker, formatted
                // in the default locale.
                val correctFormatter = DateTimeFormatter.ofPattern("dd-MMMM-yyyy hh:mm a")

                // The creation time arrives in UTC and is shown in the device's zone
                val creationDate = LocalDateTime.parse(viewModel.createdAt.value, wrongFormatter)
                    .atZone(ZoneId.of("UTC"))
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .format(correctFormatter)
                Text(
                    text = viewModel.subject.value,
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        fontSize = 18.sp,
                        letterSpacing = 0.03.sp,
                    )
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment= Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = creationDate?: "",
                        style = TextStyle(
                            color = Color(0xFF6F747E),
                            fontFamily = ProximaFonts,
                            fontWeight = FontWeight(400),
                            fontSize = 16.sp,
                            lineHeight = 20.8.sp,
                        )
                    )
                }
            }
            // Dashed line with a 10 dp top gap separating the ticket header from its description.
            HorizontalDashedDivider(
                modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
                thickness = 1.dp,
                color = SolvozaTheme.colors.secondaryText
            )

            // A null description renders as empty text, so the slot keeps its padding.
            Text(
                modifier = Modifier.padding(top = 10.dp),
                text = viewModel.description.value?: "",
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(400),
                    fontSize = 16.sp,
                    lineHeight = 20.8.sp,
                )
            )

            // fillParentMaxWidth sizes to the lazy list's full width, not to the item's content
            // width.
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 15.dp, end = 16.dp).fillParentMaxWidth(),
                text = "Ticket Activity Logs",
                style = TextStyle(
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(600),
                    fontSize = 20.sp,
                )
            )
            // Passes the tracker's current value. The timeline spans the list width, 16 dp below
            // the heading.
            TicketStatus(
                viewModel.statusTracker.value,
                modifier = Modifier.fillParentMaxWidth().padding(top=16.dp),
            )
        }
    }
}
