/*
 * Shows a single-line outlined text field with fixed colours for each state and a placeholder set
 * in the Proxima font family. The caller owns the text: the field displays value and reports each
 * edit through onValueChange. It only shows new text once the caller passes an updated value back.
 * Height, enabled and read-only state, and shape come from parameters with defaults.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * Single-line outlined field with the app's colours and a placeholder in the Proxima font.
 */
@Composable
fun FavPlaceTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    height: Dp = 50.dp,
    isEnabled: Boolean = true,
    readOnly: Boolean = false,
    shape: Shape = RoundedCornerShape(12.dp)
) {
    // Only the listed colour slots are overridden, and every other slot keeps the Material 3
    // default. A disabled field uses the disabled text, container and border colours. A read-only
    // but enabled field keeps the focused or unfocused colours.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color(0xFF0F1828),
        unfocusedTextColor = Color(0xFF0F1828),
        disabledTextColor = Color(0xFF6F747E),
        errorTextColor = Color.Red,
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        disabledContainerColor = Color(0xFFE5E5E5),
        focusedBorderColor = Color(0xFF043A87),
        unfocusedBorderColor = Color(0xFFE3E7EF),
        disabledBorderColor = Color(0xFFE5E5E5),
        focusedSupportingTextColor = Color(0xFF009D0F)
    )
    // The height parameter and fillMaxWidth are appended after the caller's modifier rather than
    // replacing it. With isEnabled false the field takes no input. With readOnly true it can still
    // take focus, but it does not let the user change the text.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .height(height)
            .fillMaxWidth(),
        enabled = isEnabled,
        readOnly = readOnly,
        placeholder = {
            Text(
                text = placeholder,
                style = TextStyle(
                    color = Color(0x4D0F1828),
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 20.8.sp
                )
            )
        },
        singleLine = true,
        shape = shape,
        colors = colors
    )
}
