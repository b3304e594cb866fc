/*
 * Renders a bottom-sheet style confirmation panel. It is a white box with rounded top corners that
 * holds an error icon, the caller's headline, a fixed cancel question and a Yes/No button row,
 * stacked top to bottom by a ConstraintLayout. The panel keeps no state of its own. Taps are only
 * forwarded to onYesClick and onNoClick, so showing and dismissing the panel is left to the
 * caller.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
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
 * The text parameter becomes the headline under the icon. The caller's modifier is applied first
 * on the outer Box, before the full width and background are added.
 */
@Composable
fun BackClickDialog(
    text: String,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is applied before navigationBarsPadding, so the white fill extends under the
    // system navigation bar while the content is inset above it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .navigationBarsPadding()
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
        ) {
            // The four references come from one createRefs call, and each child below must bind a
            // different one in constrainAs.
            val (icon, title, description, buttons) = createRefs()

            // An empty contentDescription gives screen readers no label for the icon.
            Image(
                painter = painterResource(id = SolvozaIcons.error),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        centerHorizontallyTo(parent)
                    }
                    .padding(bottom = 10.dp),
                contentScale = ContentScale.Crop
            )

            // The title is chained below the icon. The icon's 10dp bottom padding sits inside its
            // constrained bounds, so that padding is the gap between them.
            Text(
                text = text,
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(icon.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        centerHorizontallyTo(icon)
                    },
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp,
                    lineHeight = 22.sp
                ),
                textAlign = TextAlign.Center
            )

            // This question is fixed and does not depend on the text parameter. The 10dp top
            // padding separates it from the title.
            Text(
                text = "Are you sure you want to Cancel?",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .constrainAs(description) {
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = GothamFonts,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.8.sp
                )
            )
            // Linking the row's top to the description and its bottom to the parent closes the
            // vertical chain, so the chain sets the layout's height. The 60dp top padding adds
            // space above the buttons.
            Row(
                modifier = Modifier
                    .padding(top = 60.dp)
                    .fillMaxWidth()
                    .constrainAs(buttons) {
                        top.linkTo(description.bottom)
                        bottom.linkTo(parent.bottom)
                    },
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The equal 0.5f weights split the row width left after the 20dp gap. For example,
                // a 360dp screen leaves 328dp inside the 16dp side padding, minus 20dp gives
                // 308dp, so each button is 154dp wide.
                SolvoZaButton(
                    text = "Yes",
                    onClick = onYesClick,
                    modifier = Modifier.weight(0.5f),
                    buttonType = ButtonType.OUTLINED
                )

                // No keeps SolvoZaButton's default buttonType, which sets it apart from the
                // outlined Yes button.
                SolvoZaButton(
                    text = "No",
                    onClick = onNoClick,
                    modifier = Modifier.weight(0.5f)
                )
            }
        }
    }
}
