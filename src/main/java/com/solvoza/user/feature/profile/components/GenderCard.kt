/*
 * Renders a row of three gender chips with single, toggleable selection and animated selected
 * styling. GenderRow keeps the selected label in remembered local state. Each chip's click either
 * sets that label or clears it if it is already selected. It then passes a plain isSelected flag
 * down to GenderChip. GenderChip is stateless apart from its animations: it turns the flag into
 * animated colours and border width, and hands clicks back through onClick. GenderRow takes no
 * callback, so the selection never leaves this composable.
 */
package com.solvoza.user.feature.profile.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.valentinilk.shimmer.shimmer

@Composable
fun GenderRow(showShimmer: Boolean) {
    // The selected gender text shared by all three chips, or null when none is selected
    var selectedGender by remember {
        // Remember keeps the selection across recompositions, but it starts again at null whenever
        // GenderRow enters composition anew.
        mutableStateOf<String?>(null)
    }

    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
        // Each chip's toggle follows the same pattern. With "Male" selected, tapping Male sets
        // null and tapping Female sets "Female". At most one chip is ever selected, and all three
        // can be unselected.
        GenderChip(
            icon = SolvozaIcons.male,
            text = "Male",
            onClick = {
                selectedGender = if (selectedGender == "Male") null else "Male"
            },
            showShimmer = showShimmer,
            isSelected = selectedGender == "Male",
        )

        GenderChip(
            icon = SolvozaIcons.female,
            text = "Female",
            onClick = {
                selectedGender = if (selectedGender == "Female") null else "Female"
            },
            showShimmer = showShimmer,
            isSelected = selectedGender == "Female",
        )

        GenderChip(
            icon = SolvozaIcons.others,
            text = "Others",
            onClick = {
                selectedGender = if (selectedGender == "Others") null else "Others"
            },
            showShimmer = showShimmer,
            isSelected = selectedGender == "Others",
        )
    }
}

/**
 * Draws one chip whose look depends only on isSelected and showShimmer; the caller owns the
 * selection and reacts to clicks through onClick.
 */
@Composable
fun GenderChip(
    @DrawableRes icon: Int,
    text: String,
    onClick: () -> Unit,
    showShimmer: Boolean,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
) {
    // Each animated value moves from its current colour to the new target with a linear tween
    // whenever isSelected flips. Reading it during composition recomposes the chip on every
    // animation frame.
    val iconColor by animateColorAsState(
        if (isSelected) Color(0xFF043A87) else Color(0xFF666C89),
        tween(easing = LinearEasing), label = "animated icon color"
    )

    val borderColor by animateColorAsState(
        if (isSelected) Color(0xFF043A87) else Color(0xFFE3E7EF),
        tween(easing = LinearEasing), label = "animated border color"
    )

    val textColor by animateColorAsState(
        if (isSelected) Color(0xFF043A87) else Color(0xFF0F1828),
        tween(easing = LinearEasing), label = "animated text color"
    )

    val backgroundColor by animateColorAsState(
        if (isSelected) Color(0xFFF7F9FC) else Color.White ,
        tween(easing = LinearEasing), label = "animated text color"
    )

    // The border thickens from 1.dp to 2.dp on selection and animates with the same linear easing,
    // in step with the colours.
    val borderWidth by animateDpAsState(
        if (isSelected) 2.dp else 1.dp,
        tween(easing = LinearEasing), label = "animated border width"
    )

    // Remembered so the ripple's press state survives recomposition while the chip animates.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // Modifier order matters here. The caller's modifier comes first. The clip comes next, so the
    // shimmer, the ripple and the background all stay inside the rounded shape. Padding comes
    // last, so only the content is inset, and the whole padded area stays clickable and bordered.
    Row(
        modifier.clip(shape = RoundedCornerShape(12.dp))
            .then(if (showShimmer) Modifier.shimmer() else Modifier)
            .border(borderWidth, color = borderColor, shape = RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    color = Color(0xDC043A87)
                ),
                onClick = onClick
            )
            .background(color = backgroundColor, shape = RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint replaces the drawable's own colours with the animated iconColor, so any icon
        // resource takes on the selected or unselected shade.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "gender icon",
            colorFilter = ColorFilter.tint(color = iconColor)
        )

        // Only the colour animates; size, weight and line height stay fixed in both states.
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.8.sp
            )
        )
    }
}
