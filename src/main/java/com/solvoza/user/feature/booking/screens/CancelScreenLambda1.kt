/*
 * Draws the "Reason for cancellation" title as a reusable composable lambda, in medium-weight
 * Gotham at 20.sp.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.GothamFonts

internal val `cancelScreenLambda1` = @Composable {
                    // With maxLines = 1 and Ellipsis, a title wider than its space is cut and ends
                    // in an ellipsis instead of wrapping to a second line.
                    Text(
                        text = "Reason for cancellation", maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, fontFamily = GothamFonts)
                    )
                }
