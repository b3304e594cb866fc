/*
 * Draws two white SOS panels with rounded top corners: one asks the user to confirm an SOS alarm,
 * the other shows a number to call. Both stack an icon, a centred title and a button row in a
 * ConstraintLayout, where each element's top links to the bottom of the one above it and the
 * button row also links to the parent's bottom. Neither function holds state, and every button
 * click goes straight to a lambda supplied by the caller.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.solvoza.user.core.ui.components.ButtonType
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts

/**
 * Shows the confirmation panel, with Cancel and Confirm buttons that call onCancelClick and
 * onConfirmClick and nothing else.
 */
@Composable
fun CreateSosDialog(
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer Box paints the white background and adds padding for the navigation bar, so the
    // buttons stay above the system navigation area while the background still reaches the screen
    // edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .navigationBarsPadding(),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
        ) {
            // Each reference names one child, so the constraints below can link children to each
            // other by these handles.
            val (
                icon, title, buttons,
            ) = createRefs()

            // The bottom padding comes after size, so it shrinks the drawn image inside the 60dp
            // box instead of adding space below it; the title is placed against the 60dp edge.
            Image(
                painter = painterResource(SolvozaIcons.sos),
                contentDescription = "",
                modifier = Modifier
                    .size(60.dp)
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The start and end links already centre the icon, and
                        // centerHorizontallyTo(parent) sets the same horizontal centring again.
                        centerHorizontallyTo(parent)
                    }
                    .padding(bottom = 10.dp),
            )

            Text(
                text = "Do you want a SOS service \nalarm",
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(icon.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        centerHorizontallyTo(icon)
                    },
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp,
                ),
            )

            // The 50dp top padding is part of the Row's own size, so the gap below the title
            // counts toward the panel's height. Linking the row's bottom to the parent's bottom
            // closes the vertical chain that sizes the layout.
            Row(
                modifier = Modifier
                    .padding(top = 50.dp)
                    .fillMaxWidth()
                    .constrainAs(buttons) {
                        top.linkTo(title.bottom)
                        bottom.linkTo(parent.bottom)
                    },
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both buttons have equal weight, so they split the width left after the 20dp gap.
                // On a 360dp-wide screen, 360 − 32 of padding − 20 = 308, so each button is 154dp.
                SolvoZaButton(
                    text = "Cancel",
                    onClick = onCancelClick,
                    modifier = Modifier
                        .weight(0.5f),
                    buttonType = ButtonType.OUTLINED,
                )

                // No type is passed, so this button uses SolvoZaButton's default type, which sets
                // it apart from the outlined Cancel.
                SolvoZaButton(
                    text = "Confirm",
                    onClick = onConfirmClick,
                    modifier = Modifier
                        .weight(0.5f),
                )
            }
        }
    }
}

/**
 * Shows the call panel. callNumber appears only in the description text, and the single button
 * calls onCallClick.
 */
@Composable
fun CallSosDialog(
    onCallClick: () -> Unit,
    modifier: Modifier = Modifier,
    callNumber: String,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .navigationBarsPadding(),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
        ) {
            // This panel adds a description reference between the title and the buttons, so the
            // button row hangs from the description instead of the title.
            val (
                icon, title, description, buttons,
            ) = createRefs()

            Image(
                painter = painterResource(SolvozaIcons.sos),
                contentDescription = "",
                modifier = Modifier
                    .size(60.dp)
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        centerHorizontallyTo(parent)
                    }
                    .padding(bottom = 10.dp),
            )

            Text(
                text = "SOS",
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(icon.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        centerHorizontallyTo(icon)
                    },
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp,
                ),
            )

            // Only the top of the description is constrained. fillMaxWidth with centred text keeps
            // it centred even with no start or end link. Its colour is the title's colour at lower
            // alpha.
            Text(
                text = "Call us at $callNumber",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .constrainAs(description) {
                        top.linkTo(title.bottom)
                    },
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xB20F1828),
                    textAlign = TextAlign.Center,
                    fontFamily = GothamFonts,
                    lineHeight = 20.8.sp,
                ),
            )

            // Same vertical chain as the confirmation panel, but it starts from the description's
            // bottom edge.
            Row(
                modifier = Modifier
                    .padding(top = 50.dp)
                    .fillMaxWidth()
                    .constrainAs(buttons) {
                        top.linkTo(description.bottom)
                        bottom.linkTo(parent.bottom)
                    },
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This is the only weighted child in the row, so its 0.5 weight still gives it all
                // the remaining width, for example 328dp on a 360dp screen.
                SolvoZaButton(
                    text = "Call 112",
                    onClick = onCallClick,
                    modifier = Modifier
                        .weight(0.5f),
                )
            }
        }
    }
}
