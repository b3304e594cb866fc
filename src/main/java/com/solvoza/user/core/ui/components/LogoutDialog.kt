/*
 * A logout confirmation panel built with Compose. A white box with rounded top corners holds a
 * ConstraintLayout, which stacks an icon, a title, a description and a row of two buttons from top
 * to bottom. The panel keeps no state of its own. The caller passes in the two click callbacks and
 * decides what happens after either button is tapped.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts

@Composable
fun LogoutDialog(
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // white background. Only the top two corners are rounded, and the bottom corners stay square.
    Box(modifier = modifier
        .fillMaxWidth()
        .background(
            color = Color.White, shape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp
            )
        ), contentAlignment = Alignment.TopStart) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp)
        ) {
            // There is one reference per child. Each child links its top to the bottom of the
            // child before it, so the four form a vertical chain that starts at the parent's top.
            val (icon, title, description, buttons) = createRefs()

            // The bottom padding is applied after height(100.dp), so it falls inside that height.
            // The image is drawn in the remaining 90dp, and Crop scales it to fill that area,
            // clipping any overflow.
            Image(
                painter = painterResource(id = SolvozaIcons.logoutAsset),
                contentDescription = "logout",
                modifier = Modifier
                    .height(100.dp)
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // This call repeats the start and end links above, so the icon stays
                        // centered even if one of them is removed.
                        centerHorizontallyTo(parent)
                    }.padding(bottom = 10.dp),
                contentScale = ContentScale.Crop
            )

            Text(
                text = "Logout?",
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(icon.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    centerHorizontallyTo(icon)
                },
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = GothamFonts,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF0F1828),
                    letterSpacing = 0.03.sp,
                )
            )

            // The padding comes before constrainAs, so the 10dp gap counts as part of the measured
            // item. TextAlign.Center only centers the lines within the text's own width, while the
            // start and end links center the block as a whole.
            Text(
                text = "Are you sure you want to logout?",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .constrainAs(description) {
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = GothamFonts,
                    fontWeight = FontWeight(400),
                    color = Color(0xB20F1828),
                    lineHeight = 20.8.sp,
                    textAlign = TextAlign.Center,
                )
            )

            // Linking the bottom to the parent closes the chain, so the layout grows tall enough
            // to hold the buttons. The 60dp top padding sets the space above them.
            Row(
                modifier = Modifier
                    .padding(top = 60.dp)
                    .fillMaxWidth()
                    .constrainAs(buttons) {
                        top.linkTo(description.bottom)
                        bottom.linkTo(parent.bottom)
                    },
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Equal weights split the width left after the 20dp gap. For example, on a
                // 360dp-wide screen: 360 − 32 of padding = 328, minus 20 = 308, so each button
                // gets 154dp.
                SolvoZaButton(text = "Yes", onClick = onYesClick, modifier = Modifier.weight(0.5f), buttonType = ButtonType.OUTLINED)
                SolvoZaButton(text = "No", onClick = onNoClick, modifier = Modifier.weight(0.5f))
            }
        }
    }

}
