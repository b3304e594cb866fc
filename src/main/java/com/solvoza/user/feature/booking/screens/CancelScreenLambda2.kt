/*
 * Draws an "Other reason" label in Proxima at 14.sp and normal weight, with a faded color and
 * start padding, as a reusable composable lambda.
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

internal val `cancelScreenLambda2` = @Composable {
                    // The 24.dp start padding sits on the Text itself, so it indents the label
                    // inside whatever container invokes this lambda. The color comes from the Text
                    // parameter, and the TextStyle sets none.
                    Text("Other reason", modifier = Modifier.padding(start = 24.dp),
                        color = Color(0x4D0F1828), style =
                        TextStyle(fontSize = 14.sp, fontWeight =  FontWeight.Normal, fontFamily = ProximaFonts)
                    )
                }
