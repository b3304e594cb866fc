/*
 * Renders a single-line outlined text input for profile screens and strips emoji-like characters
 * from every edit before handing the text to the caller. ProfileTextField keeps no state, so the
 * caller owns value and must pass the filtered string from onValueChange back in. isVerified
 * disables the field and swaps the trailing slot for a verified badge, while showShimmer lays a
 * loading shimmer over it.
 */
package com.solvoza.user.feature.profile.components

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.valentinilk.shimmer.shimmer

fun Char.isEmoji(): Boolean {
    // getType returns an Int, which is why the Byte category constants below are converted with
    // toInt.
    val type = Character.getType(this)

    return type == Character.OTHER_SYMBOL.toInt() // 🔥 Emoji unicode general category
            || type == Character.SURROGATE.toInt()      // 🔥 Emoji likely UTF-16 values
}

@Composable
fun ProfileTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    showShimmer: Boolean,
    modifier: Modifier = Modifier,
    height: Dp = 50.dp,
    isVerified: Boolean = false,
    readOnly: Boolean = false,
    trailingIcon: @Composable (() -> Unit) = {},
    supportingText: @Composable (() -> Unit) = {},
    shape: Shape = RoundedCornerShape(12.dp)
) {
    // Because filterNot runs over the whole new string, pasted text is cleaned too, and an edit
    // that only adds emoji reports the previous text unchanged. The caller's modifier comes before
    // height, so a size the caller sets there takes precedence over the height parameter.
    OutlinedTextField(
        value = value,
        onValueChange = { newValue ->
            // Filter out emoji characters using character-by-character check
            val filteredValue = newValue
                .filterNot { it.isEmoji() }
            onValueChange(filteredValue)
        },
        enabled = !isVerified,
        modifier = modifier
            .height(height)
            .fillMaxWidth()
            .then(if (showShimmer) Modifier.shimmer() else Modifier),
        placeholder = {
            Text(
                text = placeholder,
                style = TextStyle(
                    fontSize = 20.8.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0x4D0F1828),
                    fontFamily = ProximaFonts
                )
            )
        },
        readOnly = readOnly,
        trailingIcon = {
            if (isVerified) Image(painterResource(SolvozaIcons.verified),"")
            else trailingIcon()
        },
        supportingText = supportingText,
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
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
        ),
        shape = shape // Apply shape to the text field
    )
}
