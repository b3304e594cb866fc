/*
 * Shows a single-line filled search field whose text and clearing are handled by the caller. Each
 * edit is passed straight to onValueChange, and the trailing slot picks one of three clear buttons
 * from the current text and isSolvoza. A remembered FocusRequester is attached through the
 * modifier, and a keyed effect uses it to pull focus into the field whenever isFocus turns true.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.darkBlue
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.booking.R

@Composable
fun WhereToSearchField(
    value: TextFieldValue,
    hint: String,
    onClear: () -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(12.dp),
    isSolvoza: Boolean = false,
    isFocus: Boolean,
    onCurrentClear: () -> Unit = {}
) {
    // remember keeps the same FocusRequester across recompositions, so the instance attached to
    // the field is the one the effect below calls requestFocus on.
    val focusRequester = remember { FocusRequester() }
    // The caller's modifier comes first, then full width and the focus requester are added after
    // it.
    val textField = modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)

    // The field holds no text state of its own and always shows value, so typed characters appear
    // only once the caller passes the new value back in.
    TextField(
        modifier = textField,
        value = value,
        onValueChange = {
            onValueChange.invoke(it)
        },
        readOnly = false,
        placeholder = {
            Text(
                text = hint,
                style = TextStyle(
                    color = Color(0x4D0F1828),
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 20.8.sp,
                )
            )
        },
        trailingIcon = {
            if (!value.text.equals("current location", ignoreCase = true) && value.text.isEmpty() && isSolvoza) {
                // With isSolvoza, this clear button appears only while the text is empty, and it
                // calls onCurrentClear rather than onClear.
                IconButton(onClick = onCurrentClear) {
                    Icon(painter = painterResource(id = R.drawable.ic_black_multiple), contentDescription = "Clear text", modifier = Modifier.size(24.dp))
                }
            } else if (value.text.isNotEmpty() && !isSolvoza) {
                // Non-solvoza fields show the black cross once any text is present. Solvoza fields
                // with text fall through to the blue cross below. Both call onClear.
                IconButton(onClick = onClear) {
                    Icon(painter = painterResource(id = R.drawable.ic_black_cross_icon), contentDescription = "Clear text", modifier = Modifier.size(24.dp))
                }
            } else if (value.text.isNotEmpty()) {
                // Given the branch above, this is reached only when isSolvoza is true and text is
                // present. With isSolvoza false and empty text, none of the branches match and no
                // icon is shown.
                IconButton(onClick = onClear) {
                    Icon(painter = painterResource(id = R.drawable.ic_cross_blue), contentDescription = "Clear text", modifier = Modifier.size(24.dp))
                }
            }
        },
        isError = false,
        singleLine = true,
        shape = shape,
        colors = TextFieldDefaults.colors(
            focusedTextColor = if (value.text.equals("your location", ignoreCase = true)) darkBlue else Color.Black,
            focusedContainerColor = Color(0xFFf7f9fc),
            unfocusedContainerColor = Color(0xFFf7f9fc),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            focusedLabelColor = Color.Black,
            unfocusedLabelColor = Color.DarkGray
        )
    )

    // Keyed on isFocus, the effect reruns only when isFocus changes. Going from false to true
    // requests focus once, staying true across recompositions does not request it again, and false
    // never clears focus.
    LaunchedEffect(isFocus) {
        if (isFocus) {
            focusRequester.requestFocus()
        }
    }
}
