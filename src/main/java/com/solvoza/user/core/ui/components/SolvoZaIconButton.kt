/*
 * Two composables draw the same round, tinted, clickable square of iconSize with an image centered
 * in it and inset by 12dp. They differ only in where the image comes from: SolvoZaIconButton
 * paints a drawable resource, while SolvoZaPaymentIcon hands the icon string to Coil to load
 * asynchronously.
 */
package com.solvoza.user.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

@Composable
fun SolvoZaIconButton(
    @DrawableRes icon: Int,
    backgroundTint: Color,
    iconDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    iconSize: Dp = 50.dp
) {
    // The caller's modifier comes before size, so a size the caller sets bounds this one. The tint
    // is drawn in the given shape, and the whole square takes clicks.
    Box(
        modifier = modifier
            .size(iconSize)
            .background(backgroundTint, shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The padding is applied after iconModifier, so with the default 50dp the image gets 50 −
        // 2×12 = 26dp.
        Image(
            painter = painterResource(icon),
            contentDescription = iconDescription,
            modifier = iconModifier
                .padding(12.dp)
        )
    }
}

@Composable
fun SolvoZaPaymentIcon(
    icon: String,
    backgroundTint: Color,
    iconDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    iconSize: Dp = 50.dp
) {
    Box(
        modifier = modifier
            .size(iconSize)
            .background(backgroundTint, shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Coil's remembered painter keeps the same request across recompositions while the icon
        // string is unchanged.
        Image(
            painter = rememberAsyncImagePainter(icon),
            contentDescription = iconDescription,
            modifier = iconModifier
                .padding(12.dp)
        )
    }
}
