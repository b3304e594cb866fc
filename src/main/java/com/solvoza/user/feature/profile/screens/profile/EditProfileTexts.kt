package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

// Shared composable lambdas used by the edit profile screen
internal object EditProfileTexts {

    // Title shown in the top bar
    internal val title: @Composable () -> Unit = {
        Text(text = "Edit Profile", style = TextStyle(fontFamily = GothamFonts, fontSize = 20.sp, fontWeight = FontWeight(500), color = Color(0XFF0F1828),
            letterSpacing =0.03.sp))
    }

    // Label of the confirm button
    internal val okLabel: @Composable RowScope.() -> Unit = {
        Text("Ok")
    }

    // Hint below the email field
    internal val emailVerificationHint: @Composable () -> Unit = {
        Text("We will send a verification link to given email id, Please verify to add security", style = TextStyle(fontFamily = ProximaFonts, fontWeight = FontWeight(400), fontSize = 14.sp, lineHeight = 18.2.sp, color = Color(0XFF009D0F)))
    }
}
