package com.solvoza.user.core.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.solvoza.user.core.ui.icon.SolvozaIcons

/**
 * Custom composable representing a back button.
 *
 * @param onClick lambda to be invoked when this composable is clicked
 * @param modifier [Modifier] applied to this [IconButton]
 * @param enabled controls the enabled state of this button. When `false`, this button will not be
 *   clickable and will appear disabled to accessibility services.
 * @param iconTint color applied to this [Icon]
 * @param interactionSource a hoisted [MutableInteractionSource] for observing and
 *   emitting [Interaction]s for this IconButton. You can use this to change the button's appearance
 *   or preview the button in different states.
 * @param backgroundColor color applied to the background of the icon
 */
@Composable
fun BackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconTint: Color = LocalContentColor.current,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    backgroundColor: Color = Color.Transparent,
) {
    // Only the container color is overridden; disabled and content colors keep the Material
    // defaults, so iconTint decides the icon color while enabled.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors =
            IconButtonDefaults.iconButtonColors(
                containerColor = backgroundColor
            ),
        interactionSource = interactionSource,
    ) {
        // The icon always uses the fixed rounded back arrow; only its tint varies. The description
        // is a fixed literal that accessibility services read for this button.
        Icon(
            imageVector = SolvozaIcons.roundedBackArrow,
            contentDescription = "back icon",
            tint = iconTint,
        )
    }
}
