/*
 * Builds the blocked-account screen from the shared common static file. It shows a card with the
 * error message, a heading with the list of unblock steps, and a help panel with phone and email
 * links. All text comes from the first data entry's metadata. A null file or field becomes an
 * empty string. The ConstraintLayout stacks the parts top to bottom, and the help texts are placed
 * against a separate background box.
 */
package com.solvoza.user.dev.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.model.response.StaticFileResponse
import com.solvoza.user.core.ui.theme.ProximaFonts

@Composable
fun BlockedUser(userType: String) {
    // This may be null, so every lookup below uses safe calls with an empty-string fallback.
    val static = AppStaticFiles.appCommonStaticFiles
    val context = LocalContext.current
    ConstraintLayout(Modifier.fillMaxSize().background(Color.White)) {
        // There is one reference for each constrained child. The help texts are later siblings of
        // helpBox, so they are drawn over it.
        val (card, title, list, helpBox, helpTitle, phone, email) = createRefs()
        // RoundedBackgroundDrawer comes before offset in the chain, so the card surface and its
        // content sit 4dp higher than what the drawer paints.
        Card(
            modifier = Modifier
                .constrainAs(card) {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(parent.top, 100.dp)
                    // fillToConstraints stretches the card across the width between the two 16dp
                    // margins, 100dp below the top.
                    width = Dimension.fillToConstraints
                }
                .height(241.dp)
                .drawBehind(RoundedBackgroundDrawer)
                .offset(y = (-4).dp)
        ) {
            // ErrorMessageColumnContent returns a function, which is called here with the card's
            // ColumnScope as its receiver.
            ErrorMessageColumnContent(userType, static)(this)
        }

        Text(
            text = static?.data?.get(0)?.metadata?.howToUnblockYourAccountText ?: "",
            modifier = Modifier.constrainAs(title) {
                top.linkTo(card.bottom, 16.dp)
                start.linkTo(card.start, 16.dp)
            },
            style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight(500), fontFamily = ProximaFonts),
            color = Color(0xFF232E59)
        )

        // It has only top and start constraints, so its height follows its items, and the help
        // panel hangs from its bottom.
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = Modifier.constrainAs(list) {
                top.linkTo(title.bottom, 16.dp)
                start.linkTo(title.start)
            }
        ) { blockedUserItems(static) }

        // The box is only a background panel. It matches the list's width and is 110dp tall.
        Box(
            Modifier.constrainAs(helpBox) {
                top.linkTo(list.bottom)
                start.linkTo(list.start)
                end.linkTo(list.end)
                width = Dimension.fillToConstraints
            }.height(110.dp).background(Color(0xFFF7F9FC), RoundedCornerShape(12.dp))
        )
        Text(
            text = static?.data?.get(0)?.metadata?.customerHelpSupportText ?: "",
            modifier = Modifier.constrainAs(helpTitle) {
                top.linkTo(helpBox.top, 16.dp)
                start.linkTo(helpBox.start, 12.dp)
            },
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = ProximaFonts),
            color = Color(0xFF232E59)
        )
        Text(
            text = static?.data?.get(0)?.metadata?.contactPhoneNumber ?: "",
            modifier = Modifier.constrainAs(phone) {
                // Linking both top and bottom to the box centres the phone number vertically, to
                // the right of the help title.
                top.linkTo(helpBox.top)
                bottom.linkTo(helpBox.bottom)
                start.linkTo(helpTitle.end, 12.dp)
            }.clickable { DialPhoneAction(static, context)() },
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = ProximaFonts),
            color = Color(0xFF043A87)
        )
        Text(
            text = static?.data?.get(0)?.metadata?.contactEmail ?: "",
            modifier = Modifier.padding(top = 2.dp).clickable { SendEmailAction(context, static)() }.constrainAs(email) {
                // With both edges linked, the email is centred between 8dp below the phone and the
                // box bottom, aligned with the help title's start.
                top.linkTo(phone.bottom, 8.dp)
                bottom.linkTo(helpBox.bottom)
                start.linkTo(helpBox.start, 12.dp)
            },
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = ProximaFonts),
            color = Color(0xFF043A87)
        )
    }
}

/**
 * The unblock steps from the static file, one line each; a missing list shows none.
 */
private fun LazyListScope.blockedUserItems(static: StaticFileResponse?) {
    // Each point becomes one Text row, and a missing list renders no rows.
    items(static?.data?.get(0)?.metadata?.howToUnblockYourAccountPoints ?: emptyList()) { point ->
        Text(
            text = point,
            modifier = Modifier.padding(bottom = 12.dp),
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight(400), fontFamily = ProximaFonts),
            color = Color(0xFF0F1828)
        )
    }
}
