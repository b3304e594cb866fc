/*
 * Shows a full-screen splash in the theme's primary colour, with a white logo and the app name
 * centred as one row, then calls onSplashComplete. The callback runs from a LaunchedEffect keyed
 * on Unit, so it fires once when the composable enters composition and not again on recomposition.
 * Nothing here waits before calling it, so any delay must come from the caller. The default
 * callback does nothing.
 */
package com.solvoza.user.dev.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.dev.R

@Composable
fun SplashScreen(
    modifier: Modifier = Modifier,
    onSplashComplete: () -> Unit = {}
) {
    // contentAlignment centres the Row both ways inside the full-size box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                SolvozaTheme.colors.primary
            ),
        contentAlignment = Alignment.Center
    ) {

        // Icon + App Name
        Row(

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // The White tint recolours the whole logo painter in one colour, whatever colours the
            // resource holds.
            Icon(
                painter = painterResource(SolvozaIcons.appLogo),
                contentDescription = "app Logo",
                modifier = Modifier.size(50.dp),
                tint = Color.White
            )

            Spacer(Modifier.size(12.dp))

            // Color(0xffffffff) is opaque white, matching the icon tint, and FontWeight(500) is
            // medium weight.
            Text(
                text = stringResource(R.string.app_name),
                style = TextStyle(
                    color = Color(0xffffffff),
                    fontSize = 47.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts
                )
            )
        }
    }

    LaunchedEffect(Unit) {
        onSplashComplete()
    }
}
