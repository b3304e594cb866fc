/*
 * Draws a confirmation sheet purely from its parameters. It remembers no state of its own, so
 * showSheet alone decides whether the dimmed layer and the sheet exist, and only the caller can
 * hide them again, for instance from onClickDone. A full-screen box stacks the scrim under a
 * bottom-aligned column that holds an icon, the title, the description and the button.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import com.solvoza.user.core.ui.components.Scrim
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * Sheet shown once a ride has been cancelled, over a dimmed screen: a title, a description and one
 * button. The sheet stays until the button is pressed; tapping the dimmed area does nothing.
 */
@Composable
fun CancelApprovedBottomSheet(
    showSheet: Boolean,
    onClickDone: () -> Unit,
    title: String,
    desc: String,
    ctaText: String,
) {
    // When showSheet is false nothing is composed, the scrim included, so nothing here covers the
    // screen underneath.
    if (showSheet) {
        // Filling the whole screen and aligning children to BottomCenter pins the sheet to the
        // bottom edge while the scrim covers everything.
        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = Modifier.fillMaxSize(),
        ) {
            // Composed before the column, so it is drawn under it, because later children of a Box
            // are drawn on top.
            Scrim(
                visible = true,
                color = Color.Black.copy(alpha = 0.5f),
                onDismiss = {},
                modifier = Modifier.fillMaxSize()
            )
            // The white, top-rounded background comes before navigationBarsPadding, so the white
            // also fills the area behind the navigation bar. The 16 dp and 32 dp padding is
            // applied inside that inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White, shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(SolvozaIcons.happyIcon),
                    contentDescription = "",
                    modifier = Modifier.size(60.dp),
                )
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = GothamFonts,
                        letterSpacing = 0.03.sp,
                    ),
                )
                Text(
                    text = desc,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                    ),
                )
                // The 20 dp top padding adds to the column's 10 dp spacing, leaving 30 dp between
                // the description and the button. onClickDone is passed straight through, so
                // pressing the button changes nothing here until the caller recomposes with
                // showSheet false.
                SolvoZaButton(
                    text = ctaText,
                    onClick = onClickDone,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                )
            }
        }
    }
}
