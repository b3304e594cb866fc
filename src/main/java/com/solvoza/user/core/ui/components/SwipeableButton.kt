/*
 * Draws a full-width track with a white handle that the user drags horizontally. The drag position
 * becomes a 0–1 progress value, which fades the label and, once it reaches 0.8, makes the handle
 * run onSwipe. SwipeableButton owns the swipe state and anchors and passes progress to
 * DraggableControl. DraggableControl only picks the confirmed look and fires the callback. An
 * effect keyed on the settled state animates it back to Default once it settles at Confirmed.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.solvoza.user.core.ui.theme.SolvozaTheme
import kotlin.math.roundToInt

@Composable
fun SwipeableButton(
    modifier: Modifier = Modifier,
    text: String = "Swipe to SolvoZa",
    shape: Shape = RoundedCornerShape(12.dp),
    onSwipe: () -> Unit,
) {

    // The travel distance is the screen width minus a fixed handle allowance, not a measured track
    // width; a 400dp screen gives 300dp of travel.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val buttonWidth = 100.dp

    val localDensity = LocalDensity.current
    // Converted to pixels because swipe offsets are in px; at density 2 the 300dp example becomes
    // 600px.
    val size = with(localDensity) {
        (screenWidth - buttonWidth).toPx()
    }

    val swipeableState = rememberSwipeableState(ConfirmationState.Default)
    // Two anchors mark the start at 0 and the far end at size; if size is 0 both keys collide and
    // the later Confirmed entry wins.
    val anchors = mapOf(
        0f to ConfirmationState.Default,
        size to ConfirmationState.Confirmed
    )
    // derivedStateOf turns the offset into a fraction of the travel, so readers update only when
    // that fraction changes; the zero branch stops 0/0 from producing NaN when size is 0. For
    // example, 480px of a 600px travel gives 0.8.
    val progress by remember {
        derivedStateOf {
            if (swipeableState.offset.value == 0f) {
                0f
            } else {
                swipeableState.offset.value / size
            }
        }
    }
    // On release past 60% of the gap between anchors the state settles at the far anchor,
    // otherwise it returns to the start; clip and background come after swipeable, so they shape
    // only what is drawn.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                reverseDirection = false,
                thresholds = { _, _ -> FractionalThreshold(0.6f) }
            )
            .clip(shape)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        SolvozaTheme.colors.primary.copy(alpha = 0.55f),
                        SolvozaTheme.colors.primary
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // The label fades as the handle moves because alpha is 1 - progress: half transparent at
        // 0.5, invisible at the end.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(1 - progress),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = text,
                color = Color.White,
                style = SolvozaTheme.typography.labelMedium
            )
        }
        // The offset is read inside a lambda, so the handle moves during placement without
        // recomposing; it is remembered per state so the lambda is not rebuilt every frame.
        val offsetLambda: Density.() -> IntOffset = remember(swipeableState) {
            { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
        }
        DraggableControl(
            modifier = Modifier
                .offset(offsetLambda),
            progress = progress,
            onSwipe = onSwipe
        )
    }
    // Sends the handle back to its start position once the swipe settles at the far anchor
    LaunchedEffect(swipeableState.currentValue) {
        // Only a settled Confirmed state is reset, so a drag in progress is left alone.
        if (swipeableState.currentValue == ConfirmationState.Confirmed) {
            swipeableState.animateTo(ConfirmationState.Default)
        }
    }
}

@Composable
private fun DraggableControl(
    modifier: Modifier,
    progress: Float,
    onSwipe: () -> Unit = {}
) {
    // Confirmation needs 80% of the travel, which is further than the 0.6 release threshold.
    val confirmation = progress >= 0.8f
    Box(
        modifier = modifier
            .padding(4.dp)
            .shadow(2.dp, CircleShape, clip = false)
            .background(Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Crossfade(targetState = confirmation, label = "cross") {
            if (it) {
                // Keyed on Unit, so onSwipe runs once each time the confirmed branch enters
                // composition; dropping below 0.8 and crossing it again calls it again.
                LaunchedEffect(Unit) {
                    onSwipe()
                }
                Card(
                    modifier = Modifier.size(70.dp, 50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {}
            } else {
                Card(
                    modifier = Modifier.size(70.dp, 50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {}

            }
        }
    }
}
