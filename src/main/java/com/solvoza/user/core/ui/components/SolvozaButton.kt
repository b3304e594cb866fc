/*
 * Renders the app's standard button as either a filled or an outlined full-width button with 12 dp
 * rounded corners, styled from SolvozaTheme. The public SolvoZaButton picks the private variant by
 * ButtonType and forwards the text, click handler, modifier and enabled flag to it unchanged. The
 * filled variant draws white single-line Gotham text on the primary color. The outlined variant
 * draws primary-colored text inside a 3 dp primary border.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts

@Composable
fun SolvoZaButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonType: ButtonType = ButtonType.FILLED,
    enabled: Boolean = true,
    coolDownMillis: Long = 1000L
) {
    val (isEnabled, setEnabled) = remember { mutableStateOf(enabled) }

    // Both branches pass the caller's enabled argument straight through, so the caller's enabled
    // value on each recomposition decides whether the button is disabled.
    when (buttonType) {
        ButtonType.FILLED -> {
            SolvoZaFilledButton(
                modifier = modifier,
                text = text,
                onClick = onClick,
                enabled = enabled
            )
        }
        ButtonType.OUTLINED -> {
            SolvoZaOutlinedButton(
                modifier = modifier,
                text = text,
                onClick = onClick,
                enabled = enabled
            )
        }
    }
}

/**
 * This corner radius is shared by both variants: RoundedCornerShape(RoundedCornerShape) calls the
 * Compose shape function with this 12 dp value, so changing it reshapes both buttons.
 */
val RoundedCornerShape = 12.dp

@Composable
private fun SolvoZaOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    // fillMaxWidth is appended after the caller's modifier, so a width limit set earlier in that
    // modifier still bounds the button.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(RoundedCornerShape),
        border = BorderStroke(3.dp, SolvozaTheme.colors.primary)
    ) {
        // No maxLines is set here, so long labels wrap onto several lines, unlike in the filled
        // variant.
        Text(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            text = text,
            color = SolvozaTheme.colors.primary,
            style = SolvozaTheme.typography.button,
        )
    }
}

@Composable
private fun SolvoZaFilledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    // Only containerColor is overridden, so the disabled colors come from the ButtonDefaults
    // defaults.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(RoundedCornerShape),
        colors = ButtonDefaults.buttonColors(
            containerColor = SolvozaTheme.colors.primary
        )
    ) {
        // The 8 dp vertical padding is added to the button's own content padding, and long labels
        // are cut to one line ending in an ellipsis.
        Text(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,

            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                fontFamily = GothamFonts,
                letterSpacing = 0.02.sp,
                textAlign = TextAlign.Center
            ),

        )
    }
}
