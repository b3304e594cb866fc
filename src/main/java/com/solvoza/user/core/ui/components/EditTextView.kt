/*
 * Draws an optional label above a rounded, optionally bordered row: a weighted slot holding the
 * value, then the trailing icon. tintColor is used for the label, the border and the placeholder,
 * and readOnlyColor for the value itself.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * A one-line text field in a rounded box with a trailing icon. When read-only it shows the value,
 * or text when the value is empty, in readOnlyColor and cannot be edited; taps then belong to the
 * caller's modifier. The home screen, its only caller, passes a no-op roundedRectangle; the field
 * never calls it.
 */
@Composable
fun EditTextView(
    text: String,
    value: String,
    backgroundColor: Color,
    tintColor: Color,
    showBorder: Boolean,
    trailingIcon: @Composable () -> Unit,
    readOnly: Boolean,
    modifier: Modifier = Modifier,
    readOnlyColor: Color,
    roundedCornerShape: Shape,
    label: String,
    placeholder: String,
    valueChange: (String) -> Unit,
    roundedRectangle: () -> Unit
) {
    // One base style is shared, and each text copies it with its own colour.
    val style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(400), fontFamily = ProximaFonts)
    Column(modifier = modifier) {
        // An empty label draws nothing, so no gap appears above the box.
        if (label.isNotEmpty()) {
            Text(text = label, style = style.copy(color = tintColor))
        }
        // Background and border come before padding in the chain, so the padding sits inside the
        // outline.
        Row(
            modifier = Modifier
                .background(backgroundColor, roundedCornerShape)
                .then(if (showBorder) Modifier.border(1.dp, tintColor, roundedCornerShape) else Modifier)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the value the width left over after the trailing icon is measured.
            Box(modifier = Modifier.weight(1f)) {
                if (readOnly) {
                    Text(text = value.ifEmpty { text }, style = style.copy(color = readOnlyColor), maxLines = 1)
                } else {
                    // The field always shows value, so the caller must store the text from
                    // valueChange and pass it back, or each keystroke is undone.
                    BasicTextField(
                        value = value,
                        onValueChange = valueChange,
                        singleLine = true,
                        textStyle = style.copy(color = readOnlyColor),
                        decorationBox = { innerTextField ->
                            if (value.isEmpty()) {
                                // Shown under the inner field only while value is empty: with
                                // value "" the placeholder appears, and once "a" is typed it
                                // disappears.
                                Text(text = placeholder, style = style.copy(color = tintColor), maxLines = 1)
                            }
                            innerTextField()
                        }
                    )
                }
            }
            // Laid out last, so the icon keeps its natural size at the end of the row.
            trailingIcon()
        }
    }
}
