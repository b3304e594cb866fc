/*
 * Renders one ticket as a clickable white card whose content is placed by a ConstraintLayout. The
 * id and a tinted status badge share the top row, a divider sits under the badge, and the title,
 * description and date/time row stack downward, each anchored to the element above. All references
 * are created up front, so the divider can link to the badge's bottom even though it is composed
 * before the badge.
 */
package com.solvoza.user.feature.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * The caller's modifier is extended with fillMaxWidth, so the card always spans its parent's
 * width. The default tint has the same RGB as the default text color with alpha 0x1C, giving a
 * faint background in the text's hue.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketItem(
    ticketId: String,
    ticketStatus: String,
    ticketTitle: String,
    ticketDescription: String,
    date: String,
    time: String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    statusTint: Color = Color(0x1C043A87),
    statusTextColor: Color = Color(0xFF043A87)
) {
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            val (ticketIdRef, ticketStatusRef, dividerRef, ticketTitleRef, ticketDescriptionRef, dateTimeRef) =
                createRefs()

            Text(
                text = ticketId,
                modifier = Modifier.constrainAs(ticketIdRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            )

            // Full-width separator below the status badge
            Divider(
                modifier = Modifier.constrainAs(dividerRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The 16.dp gap is measured from the badge rather than the id, so a taller
                    // badge pushes everything below it down.
                    top.linkTo(ticketStatusRef.bottom, margin = 16.dp)
                    width = Dimension.fillToConstraints
                }
            )

            // The background is applied before the padding, so the rounded tint also covers the 8
            // by 4 dp space around the text.
            Text(
                text = ticketStatus,
                color = statusTextColor,
                modifier = Modifier
                    .constrainAs(ticketStatusRef) {
                        // The badge has only a horizontal link to the parent's end; with no
                        // vertical link, ConstraintLayout places it at the top, level with the id.
                        end.linkTo(parent.end)
                    }
                    .background(statusTint, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            )

            Text(
                text = ticketTitle,
                modifier = Modifier.constrainAs(ticketTitleRef) {
                    start.linkTo(parent.start)
                    // The chain runs badge, divider, title, description, date row; removing any
                    // top link lets the items after it drop back to the parent's top.
                    top.linkTo(dividerRef.bottom, margin = 16.dp)
                }
            )

            Text(
                text = ticketDescription,
                modifier = Modifier.constrainAs(ticketDescriptionRef) {
                    start.linkTo(parent.start)
                    top.linkTo(ticketTitleRef.bottom, margin = 8.dp)
                }
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.constrainAs(dateTimeRef) {
                    top.linkTo(ticketDescriptionRef.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                }
            ) {
                // The date and time strings are shown exactly as passed, with no formatting here.
                Text(text = date)
                Text(text = time)
            }
        }
    }
}
