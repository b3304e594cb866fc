/*
 * Renders whatever string it receives as centered Gotham text at 20.sp and weight 500. Its
 * AnimatedContentScope receiver and single target parameter match the content lambda of
 * AnimatedContent, which calls it with each target state as it animates between them.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.GothamFonts

/**
 * The shown text is the parameter, not a constant, so each new target string is drawn as given. A
 * lineHeight of 31.sp on 20.sp text adds 11.sp of spacing per line when the text wraps.
 */
internal val `findIngRideScreenLambda1`: @Composable AnimatedContentScope.(targetText: String) -> Unit = { targetText ->
            Text(
                text = targetText,
                color = Color(0xFF000000),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 31.sp,
                )
            )
        }
