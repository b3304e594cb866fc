/*
 * Draws a colored overlay whose opacity animates between 0 and 1 as visible changes, and calls
 * onDismiss on tap only while visible.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun Scrim(
    visible: Boolean,
    color: Color,
    onDismiss: () -> Unit,
    modifier: Modifier,

) {

    val animVal = animateFloatAsState(targetValue = if (visible) 1f else 0f, animationSpec = TweenSpec(), label = "")

    // Tap detection is attached only when visible, so a hidden or fading-out scrim handles no
    // taps; keying pointerInput on onDismiss restarts detection when the callback changes.
    Canvas(modifier = modifier.then(if (visible) Modifier.pointerInput(onDismiss) { detectTapGestures(onTap = { onDismiss() }) } else Modifier)) {
        drawRect(color = color, alpha = animVal.value)
    }

}
