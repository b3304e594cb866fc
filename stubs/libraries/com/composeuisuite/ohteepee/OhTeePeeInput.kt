// Stand-in for the OhTeePee library (com.composeuisuite:ohteepee), which no registry here serves:
// only OhTeePeeInput as the app calls it.
package com.composeuisuite.ohteepee

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.composeuisuite.ohteepee.configuration.OhTeePeeConfigurations

/**
 * A row of cells, one digit each. Typing fills them left to right and backspace clears the last;
 * [onValueChange] gets the digits typed so far and whether every cell is filled.
 */
@Composable
fun OhTeePeeInput(
    value: String,
    onValueChange: (newValue: String, isValid: Boolean) -> Unit,
    configuration: OhTeePeeConfigurations,
    modifier: Modifier = Modifier,
    isValueInvalid: Boolean = false
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    BasicTextField(
        // The selection is kept at the end, so typing always fills the next cell.
        value = TextFieldValue(value, TextRange(value.length)),
        onValueChange = { field ->
            val digits = field.text.filter { it.isDigit() }.take(configuration.cellsCount)
            if (digits != value) onValueChange(digits, digits.length == configuration.cellsCount)
        },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        interactionSource = interactionSource,
        decorationBox = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                repeat(configuration.cellsCount) { index ->
                    if (index > 0 && configuration.separator.isNotEmpty()) Text(configuration.separator)
                    val hasCursor = focused && index == value.length
                    val cell = when {
                        isValueInvalid -> configuration.errorCellConfiguration
                        hasCursor -> configuration.cursorConfiguration
                        index < value.length -> configuration.selectedCellConfiguration
                        else -> configuration.defaultCellConfiguration
                    }
                    Box(
                        configuration.cellModifier.border(cell.borderWidth, cell.borderColor, cell.shape),
                        contentAlignment = Alignment.Center
                    ) {
                        if (index < value.length) {
                            Text(value[index].toString(), style = TextStyle(fontSize = 22.sp))
                        } else if (hasCursor) {
                            Cursor(configuration)
                        }
                    }
                }
            }
        }
    )
}

/** A blinking bar in the cell that takes the next digit. */
@Composable
private fun Cursor(configuration: OhTeePeeConfigurations) {
    val blink by rememberInfiniteTransition(label = "cursor").animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(500), RepeatMode.Reverse),
        label = "cursor alpha"
    )
    Box(
        Modifier
            .width(2.dp)
            .height(24.dp)
            .alpha(blink)
            .background(configuration.cursorColor)
    )
}
