/*
 * Shows a full-screen offline notice: an image, a title and a description stacked in a packed
 * vertical chain, with a Try Again button pinned to the bottom. The screen observes the app
 * state's offline flag and passes a Try Again tap to the caller only while that flag reports a
 * connection.
 */
package com.solvoza.user.dev.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.dev.SolvozaAppState

@Composable
fun NoConnectionScreen(
    appState: SolvozaAppState,
    onTryAgainClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collecting with the lifecycle pauses updates while the screen is below the started state, so
    // the button reads the latest value collected while it was visible.
    val isOffline by appState.isOffline.collectAsStateWithLifecycle()
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val (icon, title, description, button) = createRefs()

        // The packed chain keeps icon, title and description together as one group centred
        // vertically; the button is outside the chain, so its placement never shifts the group.
        createVerticalChain(
            icon,
            title,
            description,
            chainStyle = ChainStyle.Packed
        )

        Image(
            painter = painterResource(id = SolvozaIcons.noConnection),
            contentDescription = "",
            modifier = Modifier.constrainAs(icon) {
                // Centring the icon on the parent makes it the horizontal anchor for the title and
                // description below.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        Text(
            text = "Oops! no connection",
            modifier = Modifier
                .padding(top = 62.dp)
                .constrainAs(title) {
                    // Linking both sides to the icon centres the title under it, and the 62dp top
                    // padding supplies the gap below the icon's bottom edge.
                    start.linkTo(icon.start)
                    end.linkTo(icon.end)
                    top.linkTo(icon.bottom)
                },
            style = TextStyle(
                color = Color(0xFF0F1828),
                fontSize = 20.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
                letterSpacing = 0.03.sp,
                textAlign = TextAlign.Center
            )
        )

        Text(
            text = "There seems to be a problem with your network connection. Please check your internet connection.",
            modifier = Modifier
                .padding(top = 24.dp)
                .constrainAs(description) {
                    // The 16dp margins on each side are measured from the title's edges, not the
                    // screen's.
                    start.linkTo(title.start, margin = 16.dp)
                    end.linkTo(title.end, margin = 16.dp)
                    top.linkTo(title.bottom)
                },
            style = TextStyle(
                color = Color(0xFF5C5C5C),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                textAlign = TextAlign.Center,
                lineHeight = 20.8.sp
            )
        )

        SolvoZaButton(
            "Try Again",
            {
                // Retry only once the connection is back
                if (!isOffline) {
                    onTryAgainClick()
                }
            },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .constrainAs(button) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Anchoring only to the bottom keeps the button clear of the chain, with the
                    // 32dp vertical padding holding it off the screen edge.
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}
