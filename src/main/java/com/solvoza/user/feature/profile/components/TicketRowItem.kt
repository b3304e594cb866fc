/*
 * Draws one selectable rounded row with a label and, only when selected, a small count badge
 * beside it. The caller owns the selection: it passes isSelected in, and the row reports taps
 * through onClick without changing any state itself. Each time isSelected flips, four colours
 * (text, border, background and badge) fade linearly toward new targets.
 */
package com.solvoza.user.feature.profile.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * Every parameter has a default, so the row can be previewed with no arguments. noOfTickets is
 * shown exactly as passed, with no formatting.
 */
@Composable
fun TicketRowItem(
    text: String = "title",
    noOfTickets: String = "10",
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
) {
    // Only easing is set on the tween, so its duration is the library default. The text and border
    // share the same selected target, so they shift together.
    val textColor by animateColorAsState(
        targetValue = if (isSelected) Color(0xFF043A87) else Color(0xFF6F747E),
        label = "animated text color",
        animationSpec = tween(easing = LinearEasing)
    )
    // The unselected border target equals the unselected background target, so the outline is
    // invisible until the row is selected.
    val borderstrokecolor by animateColorAsState(
        targetValue = if (isSelected) Color(0xFF043A87) else Color(0xFFF7F9FC),
        label = "animated border color",
        animationSpec = tween(easing = LinearEasing)
    )
    val backgroundcolor by animateColorAsState(
        targetValue = if (isSelected) Color.White else Color(0xFFF7F9FC),
        label = "animated container color",
        animationSpec = tween(easing = LinearEasing)
    )
    // The badge exists only while selected, so only the fade from the unselected to the selected
    // target is seen; on deselect the badge simply disappears.
    val badgeBackgroundColor by animateColorAsState(
        targetValue = if (isSelected) Color(0xFFF98244) else Color(0xFF6F747E),
        label = "animated badge color",
        animationSpec = tween(easing = LinearEasing)
    )
    // Clip and border share this one shape, so the ripple, fill and outline all keep the same 12dp
    // corners.
    val shape = RoundedCornerShape(12.dp)
    val mutableInteractionSource = remember { MutableInteractionSource() }
    // Clip comes first so the ripple and background stay inside the corners. Clickable comes
    // before padding, so the padded area is tappable too.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(shape)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = ripple(
                    bounded = true,
                    color = Color(0xDC043A87)
                ),
                onClickLabel = null,
                onClick = onClick,
                role = null,
            )
            .border(
                width = 1.dp,
                shape = shape,
                color = borderstrokecolor,
            )
            .background(backgroundcolor)
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(
            6.dp,
            alignment = Alignment.CenterHorizontally
        )
    ) {
        Text(
            text = text,
            style = TextStyle(
                fontSize = 16.sp,
                color = textColor,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts,
            )
        )
        // The badge is composed only while isSelected is true.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .background(
                        shape = RoundedCornerShape(30.dp),
                        color = badgeBackgroundColor
                    )
                    .padding(horizontal = 3.dp, vertical = 2.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A fixed 13sp line height keeps the badge close to its 10sp text.
                Text(
                    text = noOfTickets,
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts,
                        color = Color.White,
                        lineHeight = 13.sp

                    )
                )
            }
        }
    }
}
