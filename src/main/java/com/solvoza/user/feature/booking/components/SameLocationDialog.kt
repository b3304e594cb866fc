/*
 * Shows a full-width error panel: an icon, a caller-supplied title and description, and one button
 * that calls onClick. The four elements sit in a ConstraintLayout, and each one is linked below
 * the one created before it. The button row is the only element linked to the parent's bottom, so
 * the stack spans the panel from top to bottom. All text comes from the caller, and onClick is the
 * only interaction.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * onClick defaults to a no-op, so the button does nothing unless the caller passes a handler; the
 * three strings have no defaults and must be supplied.
 */
@Composable
fun SameLocationDialog(onClick: () -> Unit = {}, modifier: Modifier = Modifier, oopsTitle: String, sameLocationError: String, tryAgainCta: String ) {
    ConstraintLayout(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp)) {
        // Destructuring creates four references, one for each constrainAs block below.
        val (icon, title, description, button) = createRefs()

        Image(
            painter = painterResource(SolvozaIcons.locationError),
            contentDescription = "error icon",
            modifier =
            Modifier
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking start and end to the parent already centers the icon horizontally;
                    // this call repeats that centering.
                    centerHorizontallyTo(parent)
                }.padding(bottom = 10.dp),
        )

        Text(
            text = oopsTitle,
            modifier =
            Modifier.constrainAs(title) {
                top.linkTo(icon.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The title is centered on the icon, which is itself centered on the parent, so
                // both share one vertical centerline.
                centerHorizontallyTo(icon)
            },
            textAlign = TextAlign.Center,
            style =
            TextStyle(
                color = Color(
                    red = 15,
                    green = 24,
                    blue = 40,
                    alpha = 255,
                ),
                fontSize = 18.sp,
                fontFamily = GothamFonts,
                fontWeight = FontWeight(500),
                letterSpacing = 0.03.sp,
            ),
        )

        // The color repeats the title's RGB but with alpha 178 of 255 (about 70%), so the
        // description looks lighter; the 10dp top padding sets the gap below the title.
        Text(
            text = sameLocationError,
            modifier =
            Modifier.padding(
                top = 10.dp,
            ).constrainAs(description) {
                top.linkTo(title.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            style =
            TextStyle(
                color = Color(
                    red = 15,
                    green = 24,
                    blue = 40,
                    alpha = 178,
                ),
                fontSize = 16.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
                lineHeight = 20.80.sp,
            ),
        )

        // The 60dp top padding separates the button from the description text.
        Row (
            modifier =
            Modifier
                .padding(top = 60.dp)
                .fillMaxWidth()
                .constrainAs(button) {
                    top.linkTo(description.bottom)
                    bottom.linkTo(parent.bottom)
                },
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ){
            // This weight is the only one in the row, so the button takes all the row's width
            // whatever its value, and spacedBy has no second child to space.
            SolvoZaButton(modifier = Modifier.weight(0.5f), text = tryAgainCta, onClick = onClick)
        }
    }
}
