/*
 * Draws one indicator of a step tracker: a 6dp-tall shape filled with the given color and preceded
 * by a 6dp spacer, stretched to a 40dp pill when selected and kept as a 6dp circle otherwise.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun TrackerDot(isSelected:Boolean,dotColor: Color) {
    // Padding alone gives this empty spacer a 6dp width, which separates the dots when they sit
    // side by side in a Row.
    Spacer(modifier = Modifier.padding(end = 6.dp))
    Box(
        modifier = Modifier
            .width(if (isSelected) 40.dp else 6.dp)
            .height(6.dp)
            .background(
                color = dotColor,
                shape = if (isSelected) {
                    RoundedCornerShape(10.dp) // pill shape for selected
                } else {
                    CircleShape // perfect circle for unselected
                }
            )
    )
}
