/*
 * Draws a "Description" label in 16.sp Proxima at weight 400, as a reusable composable lambda.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts

internal val `ticketRaiseScreenLambda1` = @Composable {
                    // All styling, color included, sits in the TextStyle. A lineHeight of 20.8.sp
                    // on 16.sp text is 1.3 times the size, the same ratio as promoCodePlaceholder.
                    Text(
                        "Description",
                        style = TextStyle(
                            color = Color(0x4D0F1828),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = ProximaFonts,
                            lineHeight = 20.8.sp
                        )
                    )
                }
