/*
 * Draws a fixed "More About" heading in Gotham at 20.sp and weight 500, wrapped as a composable
 * lambda so callers can pass the same heading wherever a @Composable () -> Unit slot is expected.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.GothamFonts

/**
 * As a top-level internal value, the lambda is created once and reads no state, so every call
 * draws identical text.
 */
internal val `aboutDriverScreenLambda1` = @Composable {
                    Text(
                        text = "More About",
                        style = TextStyle(
                            color = Color(4279179304),
                            fontSize = 20.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = GothamFonts,
                            letterSpacing = 0.03.sp,
                        )
                    )
                }
