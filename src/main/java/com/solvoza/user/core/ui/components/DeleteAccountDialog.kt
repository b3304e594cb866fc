/*
 * Shows a confirmation panel for deleting the account: a full-width white box with rounded top
 * corners holds a ConstraintLayout that stacks a trash icon, a title, a question and a row of two
 * buttons from top to bottom. The panel deletes nothing and does not close itself; each button
 * only calls the lambda the caller passed in.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts

/**
 * The modifier is applied only to the outer Box.
 */
@Composable
fun DeleteAccountDialog(
    onDeleteClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
    ) {
        // Each child is placed through its own reference from createRefs. In the icon's modifier
        // chain, padding comes after size(100.dp), so the 10dp bottom padding sits inside the
        // 100dp box and shrinks the painted image.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp), content = {
            val (icon, title, description, buttons) = createRefs()
            Image(painter = painterResource(id = SolvozaIcons.purpleTrash), contentDescription = "delete account", modifier = Modifier
                .size(100.dp)
                .constrainAs(icon) {
                    // Linking both the start and end edges to the parent, together with
                    // centerHorizontallyTo, keeps the icon centred across the padded width.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    centerHorizontallyTo(parent)
                    start.linkTo(parent.start)
                }
                .padding(bottom = 10.dp))

            Text("Delete Account", modifier = Modifier.constrainAs(title) {
                top.linkTo(icon.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                centerHorizontallyTo(icon)
            }, style = TextStyle(
                fontFamily = GothamFonts,
                fontSize = 18.sp,
                color = Color(0xFF0F1828),
                fontWeight = FontWeight(500),
                letterSpacing = 0.03.sp
            ))

            Text("Are you sure you want to delete your account permanently?", modifier = Modifier
                .padding(top = 10.dp)
                .constrainAs(description) {
                    // Only the top edge is constrained here. TextAlign.Center centres the lines
                    // within the text's own width. The 10dp padding is applied before constrainAs,
                    // so it becomes the gap below the title.
                    top.linkTo(title.bottom)
                }, style = TextStyle(
                fontFamily = GothamFonts,
                fontSize = 16.sp,
                color = Color(0xB20F1828),
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
                lineHeight = 20.8.sp
            ))

            Row(modifier = Modifier
                .padding(top = 60.dp)
                .fillMaxWidth()
                .constrainAs(buttons) {
                    // The row hangs below the description and is tied to the parent's bottom. Its
                    // 60dp top padding, applied before constrainAs, sets the space above the
                    // buttons.
                    bottom.linkTo(parent.bottom)
                    top.linkTo(description.bottom)
                }, horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.CenterVertically) {
                // Each button has weight 0.5, so the two split the width left after the 20dp gap
                // equally. Delete is drawn outlined, while Cancel keeps the default button type.
                SolvoZaButton(
                    "Delete",
                    onClick = onDeleteClick,
                    modifier = Modifier.weight(0.5f),
                    buttonType = ButtonType.OUTLINED
                )
                SolvoZaButton(
                    "Cancel",
                    onClick = onCancelClick,
                    modifier = Modifier.weight(0.5f)
                )
            }
        })
    }
}
