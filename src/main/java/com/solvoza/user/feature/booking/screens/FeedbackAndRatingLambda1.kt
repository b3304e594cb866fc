/*
 * Draws a "Review" label as a reusable composable lambda. It uses the same 24.dp start padding,
 * faded 0x4D0F1828 color and 14.sp normal-weight Proxima style as cancelScreenLambda2.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts

internal val `feedbackAndRatingLambda1` = @Composable {
                    // The padding is on the Text, so it indents the label within the container
                    // that calls this lambda, and the color parameter sets the text color.
                    Text(
                        "Review",
                        modifier = Modifier.padding(start = 24.dp),
                        color = Color(0x4D0F1828),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = ProximaFonts
                        )
                    )
                }
